/*
 * Runs an Android CountDownTimer and splits each tick's remaining time into days, hours, minutes
 * and seconds. It passes these to the listener and stores them in volatile fields that getTime
 * copies into a CountdownTime. The fields stay zero until the first tick, and cancel stops and
 * drops the timer.
 */
package unnamed;

import android.os.CountDownTimer;

public class Countdown {

    public volatile int days;
    public volatile int hours;
    public volatile int minutes;
    public volatile int seconds;
    public int interval = 1000;
    public CountDownTimer timer;

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public void start(long millis, CountdownListener callBack) {
        timer = createTimer(millis, interval, callBack);
        // A zero or negative duration never starts the timer, and onFinish fires at once instead.
        if (millis > 0) {
            timer.start();
        } else if (callBack != null) {
            callBack.onFinish();
        }
    }

    public CountdownTime getTime() {
        return new CountdownTime(days, hours, minutes, seconds);
    }

    public final CountDownTimer createTimer(long millisUntilFinished, long countDownInterval, CountdownListener callBack) {
        return new CountDownTimer(millisUntilFinished, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Despite its name, seconds holds whole minutes: the remaining interval units
                // divided by 60, with second keeping the remainder.
                int seconds = (int) (millisUntilFinished / countDownInterval / 60);
                int second = (int) (millisUntilFinished / countDownInterval % 60);
                int hour = 0;
                int day = 0;
                // Example with interval 1000 and 90061000 ms: 90061 units give 1501 minutes and 1
                // second, then 25 hours and 1 minute, then 1 day and 1 hour.
                if (seconds >= 60) {
                    hour = seconds / 60;
                    seconds = seconds % 60;
                }
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
                if (callBack != null) {
                    callBack.onTick2(day, hour, seconds, second);
                }
                Countdown.this.days = day;
                Countdown.this.hours = hour;
                Countdown.this.minutes = seconds;
                Countdown.this.seconds = second;
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    public class CountdownTime {

        public int days;
        public int hours;
        public int minutes;
        public int seconds;

        public CountdownTime(int d, int h, int m, int s) {
            days = d;
            hours = h;
            minutes = m;
            seconds = s;
        }
    }

    public interface CountdownListener {
        void onTick2(int days, int hours, int minutes, int seconds);

        void onFinish();
    }
}
