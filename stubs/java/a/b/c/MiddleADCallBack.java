/*
 * Stand-in for the channel/ad middleware's ad callback: told whether a rewarded ad paid out.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean isReward);
}
