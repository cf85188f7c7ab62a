// Backend stand-in: one line of a user's message centre (a system or trip notice).
package backend;

/**
 * For one user in one role (1 owner, 2 passenger). icon: 0 normal, 1 agree, 2 finish, 3 invite.
 * cmd: the app shows an action button for 1 (cmdData {"url":...}, a web page) and for 6, 8, 9, 15,
 * 16, 21, 22, 25 (cmdData {"ORDERID":n}, the order); cmdData is "{}" for the others.
 */
public final class Notice {
    public final long id;
    public final long userId;
    public final int role;
    public final int icon;
    public final int cmd;
    public final String title;
    public final String content;
    public final String cmdData;
    public final String time;

    Notice(long id, long userId, int role, int icon, int cmd, String title, String content, String cmdData,
            String time) {
        this.id = id;
        this.userId = userId;
        this.role = role;
        this.icon = icon;
        this.cmd = cmd;
        this.title = title;
        this.content = content;
        this.cmdData = cmdData;
        this.time = time;
    }
}
