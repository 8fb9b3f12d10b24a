package app.pageflip;

import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Arrays;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

/**
 * Общий объект, назначение которого задает конструктор.
 *
 * <p>
 * 0 — состояние индикатора загрузки (кисть, рамка дуги, прогресс и начальный угол);
 * 1 — растущая по требованию кольцевая очередь пар (метка времени, значение);
 * 2 — фабрика источников с двумя значениями по 8000 и настройками.
 */
public final class TimedRingBuffer implements DataSource.Factory {

    /** Индекс головы очереди / прогресс индикатора / первое значение фабрики. */
    public int buckCount;

    /** Метки времени очереди / кисть индикатора / настройки фабрики. */
    public Object bktList;

    /** Значения очереди / рамка дуги индикатора / статус сети фабрики. */
    public Object lastTimestamp;

    /** Количество значений в очереди / начальный угол индикатора / второе значение фабрики. */
    public int buckAliveCount;


    /**
     * Mode 0 builds the loading spinner, 1 the growable timestamp queue and 2 the source factory;
     * the flag is never read, and any mode other than 1 or 2 falls to the spinner.
     */
    public TimedRingBuffer(int mode, boolean flag) {

        switch (mode) {
            case 1:
                // Both queue arrays start at 10 slots and must always have equal length, because
                // one index addresses a timestamp and its value together.
                this.bktList = new long[10];
                this.lastTimestamp = new Object[10];
                return;
            case 2:
                this.bktList = new HttpDataSource.RequestProperties();
                this.buckCount = 8000;
                this.buckAliveCount = 8000;
                return;
            default: {

                // кисть и рамка индикатора загрузки

                this.buckCount = 0;
                Paint paint = new Paint();
                this.bktList = paint;
                // -1 is opaque white as an ARGB int; the arc is drawn as a 15 px anti-aliased
                // outline.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(15.0F);
                paint.setAntiAlias(true);
                this.lastTimestamp = new RectF();
                // In spinner mode this field is an angle in degrees that draw() compares against
                // the sweep, not a count.
                this.buckAliveCount = 315;
                return;
            }
        }
    }

    @Override
    public DataSource createDataSource() {

        // Valid only in mode 2; in other modes the casts fail because the fields hold arrays or a
        // Paint.
        // media3's HTTP source with the connect and read timeouts and the default request properties
        DataSource result = new DefaultHttpDataSource.Factory().setConnectTimeoutMs(this.buckCount).setReadTimeoutMs(this.buckAliveCount)
                .setDefaultRequestProperties(((HttpDataSource.RequestProperties) this.bktList).getSnapshot()).createDataSource();

        TransferListener status = (TransferListener) this.lastTimestamp;

        // The network status is attached only when one was stored in that field; the constructor
        // never sets it, so a fresh factory yields an unattached source.
        if (status != null) {

            result.addTransferListener(status);

        }

        return result;
    }

    /**
     * Добавляет значение с меткой времени.
     * Если метка времени не больше последней метки — очередь сначала очищается.
     */
    public void add(long timestampNano, Object value) {

        synchronized (this) {

            // The timestamp order check runs only on a non-empty queue, because with a count of 0
            // there is no last element to compare against.
            if (this.buckAliveCount > 0) {

                // метка времени не растет — очищаем очередь

                var last = (this.buckCount + this.buckAliveCount - 1) % ((Object[])this.lastTimestamp).length;

                // An equal or older timestamp drops everything queued, so timestamps inside the
                // queue are always strictly increasing.
                if (timestampNano <= ((long[])this.bktList)[last]) {

                    this.clear();

                }
            }

            // Must run before the tail index is computed, because expand() relocates the data and
            // resets the head to 0.
            this.expand();

            var index = (this.buckCount + this.buckAliveCount) % ((Object[])this.lastTimestamp).length;

            ((long[])this.bktList)[index] = timestampNano;
            ((Object[])this.lastTimestamp)[index] = value;

            this.buckAliveCount = this.buckAliveCount + 1;
        }

    }


    /**
     * Извлекает самое старое значение или возвращает null, если очередь пуста.
     */
    public synchronized Object poll() {

        Object the_object = null;

        if (this.buckAliveCount != 0) {

            Assertions.checkState(this.buckAliveCount > 0);

            // Takes the oldest value; the slot is nulled so the array does not keep a reference to
            // it.
            the_object = ((Object[])this.lastTimestamp)[this.buckCount];

            ((Object[])this.lastTimestamp)[this.buckCount] = null;

            this.buckCount = (this.buckCount + 1) % ((Object[])this.lastTimestamp).length;

            this.buckAliveCount--;
        }

        return the_object;
    }

    /**
     * Извлекает все значения, чья метка времени <= {@code time_ns}, и возвращает последнее из них.
     */
    public synchronized Object pollExpired(long time_ns) {

        Object the_object = null;

        // The subtraction form time_ns - stamp >= 0 keeps the comparison correct even if
        // nanosecond values wrap past Long.MAX_VALUE.
        while (this.buckAliveCount > 0 && time_ns - ((long[])this.bktList)[this.buckCount] >= 0) {

            Assertions.checkState(this.buckAliveCount > 0);

            the_object = ((Object[])this.lastTimestamp)[this.buckCount];

            ((Object[])this.lastTimestamp)[this.buckCount] = null;

            this.buckCount = (this.buckCount + 1) % ((Object[])this.lastTimestamp).length;

            this.buckAliveCount--;
        }

        return the_object;
    }

    public synchronized int getCount() {

        return this.buckAliveCount;
    }

    /**
     * Runs only when the queue is full. It unrolls the ring so the oldest element lands at index
     * 0; with head 3 and length 10, slots 3..9 go to 0..6 and slots 0..2 go to 7..9.
     */
    private void expand() {

        // При заполнении удваиваем массивы

        if (buckAliveCount < ((Object[])lastTimestamp).length) return;

        var newSize = ((Object[])lastTimestamp).length * 2;

        var newTimestamps = new long[newSize];

        var newValues = new Object[newSize];

        var tailLen = ((Object[])lastTimestamp).length - buckCount;

        System.arraycopy(bktList, buckCount, newTimestamps, 0, tailLen);

        System.arraycopy(lastTimestamp, buckCount, newValues, 0, tailLen);

        if (buckCount > 0) {

            System.arraycopy(bktList, 0, newTimestamps, tailLen, buckCount);

            System.arraycopy(lastTimestamp, 0, newValues, tailLen, buckCount);

        }

        bktList = newTimestamps;

        lastTimestamp = newValues;

        // Resets the head only after the copy, because both copies use the old head offset.
        buckCount = 0;
    }


    /**
     * Timestamps are left in place; once the count is 0 they are unreachable and get overwritten
     * by later adds.
     */
    private void clear() {

        this.buckCount = 0;
        this.buckAliveCount = 0;
        Arrays.fill((Object[])this.lastTimestamp, null);

    }


}
