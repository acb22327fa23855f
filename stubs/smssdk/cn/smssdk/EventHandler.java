// Stand-in for MobTech's SMSSDK: receives the outcome of each SMSSDK request.
package cn.smssdk;

public class EventHandler {
    /** result is SMSSDK.RESULT_COMPLETE, else SMSSDK.RESULT_ERROR with a Throwable as data. */
    public void afterEvent(int event, int result, Object data) {
    }
}
