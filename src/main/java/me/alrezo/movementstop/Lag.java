package me.alrezo.movementstop;

/**
 * Runs once every server tick and keeps the times of the last 20 ticks.
 */
public class Lag implements Runnable {
    private static final long[] TICKS = new long[20];
    private static int count;

    // 20 at most, and 0 until two ticks are recorded.
    public static double getTPS(){
        int recorded = Math.min(count, TICKS.length);
        if(recorded < 2){
            return 0.0D;
        }
        long first = TICKS[(count - recorded) % TICKS.length];
        long last = TICKS[(count - 1) % TICKS.length];
        // The kept ticks span recorded - 1 intervals, e.g. 20 ticks with 0.95 s from first to last
        // give 19 / 0.95 = 20.
        return Math.min(20.0D, (recorded - 1) * 1.0E9D / (last - first));
    }

    @Override
    public void run(){
        TICKS[count % TICKS.length] = System.nanoTime();
        count++;
    }
}
