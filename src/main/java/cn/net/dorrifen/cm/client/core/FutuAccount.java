/*
 * Immutable pair of account name and password, handed as one object to code that turns it into a
 * request body.
 */
package cn.net.dorrifen.cm.client.core;

public class FutuAccount {

    private final String account;
    private final String password;

    public FutuAccount(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
