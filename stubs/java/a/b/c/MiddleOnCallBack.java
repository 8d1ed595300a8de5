/*
 * Stand-in for the channel/ad middleware's event callback, handed in with lifecycle and exit calls.
 */
package a.b.c;

public interface MiddleOnCallBack {
    void FiveOnSet(String msg, boolean cl);

    void ExitGame(boolean isExit);
}
