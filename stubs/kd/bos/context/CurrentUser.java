// Stand-in of the host platform's request context: the signed-in user's id, set by the host.
package kd.bos.context;

public class CurrentUser {

    public static Long userId;

    public static Long getUserId() {
        return userId;
    }
}
