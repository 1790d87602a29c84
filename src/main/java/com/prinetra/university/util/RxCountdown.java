/*
 * Counts down from count to zero on an RxJava interval, delivering each remaining value to onTick
 * on the Android main thread and then calling onComplete. start subscribes and cancel disposes.
 * pause disposes the stream and remembers in pausedTime how many ticks had passed, and resume
 * subscribes a shorter stream whose values continue from that point. elapsed, pausedTime, paused
 * and subscribed are shared by these calls and by the stream callbacks, and reset clears them.
 */
package com.prinetra.university.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RxCountdown {

    private final long count;
    private final long period;
    private final long delay;
    private final TimeUnit unit;

    private final Action onComplete;
    private final Consumer<Long> onTick;
    private final Consumer<Throwable> onError;

    /**
     * Index of the last tick seen by the running stream; pause adds it to pausedTime.
     */
    private long elapsed = 0;
    private long pausedTime = 0;
    private boolean paused = false;
    /**
     * Set once the start stream is subscribed; pause does nothing before that.
     */
    private boolean subscribed = false;

    private Disposable disposable;

    private RxCountdown(Builder builder) {
        this.count = builder.count;
        this.period = builder.period;
        this.delay = builder.delay;
        this.unit = builder.unit;
        this.onComplete = builder.onComplete;
        this.onTick = builder.onTick;
        this.onError = builder.onError;
    }

    public boolean isPaused() {
        return paused;
    }

    public RxCountdown restart() {
        cancel();
        return start();
    }

    /**
     * A paused countdown restarts from the full count instead of resuming. A live subscription is
     * left alone, so repeated start calls do not stack streams.
     */
    public RxCountdown start() {
        if (paused) return restart();
        if (disposable == null || disposable.isDisposed())
            disposable = Observable.interval(delay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            // The map runs before observeOn, so elapsed is written off the main
                            // thread.
                            elapsed = aLong;
                            // take(count + 1) yields indices 0..count, so a count of 60 emits 60,
                            // 59, ..., 0 and then completes.
                            return count - aLong;
                        }
                    })
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            subscribed = true;
                            pausedTime = 0;
                            elapsed = 0;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       if (onTick != null)
                                           onTick.accept(aLong);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (onError != null) onError.accept(throwable);
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    if (onComplete != null) onComplete.run();
                                }
                            });
        return this;
    }

    /**
     * Only a paused countdown is reset here; cancelling a running one keeps elapsed and
     * subscribed.
     */
    public void cancel() {
        if (disposable != null)
            disposable.dispose();
        if (paused) reset();
    }

    /**
     * cancel runs before paused is set, so it disposes the stream without resetting the state this
     * method is about to save.
     */
    public void pause() {
        if (paused || !subscribed)
            return;

        cancel();

        // reset when resume
        paused = true;
        // Accumulates across pauses, because each resumed stream counts its indices from zero
        // again.
        pausedTime += elapsed;
    }

    /**
     * Resumes with the ticks still owed. With count 10 paused after index 3 (shown as 7),
     * pausedTime is 3, take emits 8 items, and map gives 10-0-3 = 7 down to 0, so the value shown
     * at the pause is repeated first.
     */
    public void resume() {
        if (!paused) return;
        paused = false;

        if (disposable == null || disposable.isDisposed())
            disposable = Observable.interval(delay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1 - pausedTime)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            elapsed = aLong;
                            return count - aLong - pausedTime;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       if (onTick != null)
                                           onTick.accept(aLong);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Unlike the start stream, ending a resumed stream by error or
                                    // completion resets the pause state.
                                    reset();
                                    if (onError != null) onError.accept(throwable);
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    reset();
                                    if (onComplete != null) onComplete.run();
                                }
                            });
    }

    /**
     * Clears the pause bookkeeping only and does not dispose a running stream.
     */
    public void reset() {
        this.paused = false;
        this.pausedTime = 0;
        this.elapsed = 0;
        this.subscribed = false;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Defaults to 60 ticks one second apart, with no initial delay.
     */
    public static final class Builder {

        private long count = 60;
        private long period = 1;
        private long delay = 0;
        private TimeUnit unit = TimeUnit.SECONDS;
        private Action onComplete;
        private Consumer<Long> onTick;
        private Consumer<Throwable> onError;

        Builder() {
        }

        /**
         * The int argument is widened to the long field.
         */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public Builder setDelay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder setUnit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder setOnComplete(Action onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder setOnTick(Consumer<Long> onTick) {
            this.onTick = onTick;
            return this;
        }

        public Builder setOnError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public RxCountdown build() {
            return new RxCountdown(this);
        }
    }
}
