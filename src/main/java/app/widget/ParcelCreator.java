/*
 * Recreates parcelled objects of six types, plus a default error type, from a Parcel, with the
 * stored type number choosing which one. createFromParcel reads each type's fields in one fixed
 * sequence. newArray uses the same type-to-class mapping, so one instance serves a single
 * Parcelable class. Every type other than 0 to 5 maps to AdError2.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import aderror.AdError2;

import anet.channel.request.BodyEntry;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.statist.StatisticData;

import com.zeus.gmc.sdk.mobileads.layout.flex.FlexLayoutParams;

import network.ChunkEvent;
import network.HeaderParcel;
import network.RequestParcel;
import network.ResponseParcel;
import network.ResultEvent;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Type number shared by createFromParcel and newArray; the two switches must keep the same
     * mapping.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcel reads are positional, so each case must read in exactly the order the values were
        // written. Skipping or reordering one shifts every later field.
        switch (type) {
            case 0:
                FlexLayoutParams lp = new FlexLayoutParams(0, 0);
                // Defaults, all replaced by the values read below.
                lp.order = 1;
                lp.flexGrow = 0.0F;
                lp.flexShrink = 1.0F;
                lp.alignSelf = -1;
                lp.flexBasisPercent = -1.0F;
                lp.minWidth = -1;
                lp.minHeight = -1;
                lp.maxWidth = 16777215;
                lp.maxHeight = 16777215;
                // Flex attributes come first, then the wrap flag, then margins, and finally height
                // and width.
                lp.order = parcel.readInt();
                lp.flexGrow = parcel.readFloat();
                lp.flexShrink = parcel.readFloat();
                lp.alignSelf = parcel.readInt();
                lp.flexBasisPercent = parcel.readFloat();
                lp.minWidth = parcel.readInt();
                lp.minHeight = parcel.readInt();
                lp.maxWidth = parcel.readInt();
                lp.maxHeight = parcel.readInt();
                // The flag arrives as a byte, where any nonzero value means true.
                lp.wrapBefore = parcel.readByte() != 0;
                lp.bottomMargin = parcel.readInt();
                lp.leftMargin = parcel.readInt();
                lp.rightMargin = parcel.readInt();
                lp.topMargin = parcel.readInt();
                lp.height = parcel.readInt();
                lp.width = parcel.readInt();
                return lp;
            case 1:
                ResultEvent response = new ResultEvent(0, (String) null, (RequestStatistic) null);
                // Read failures are swallowed, so a short or malformed parcel returns the event
                // with whatever fields were set before the failure.
                try {
                    response.code = parcel.readInt();
                    response.description = parcel.readString();
                    response.statisticData = (StatisticData) parcel.readSerializable();
                } catch (Throwable ignored) {}

                return response;
            case 2:
                ChunkEvent resp = new ChunkEvent();
                try {
                    resp.index = parcel.readInt();
                    resp.size = parcel.readInt();
                    resp.total = parcel.readInt();
                    int len = parcel.readInt();
                    // A length of 0 or less leaves bytes untouched and consumes no array data.
                    if (len > 0) {
                        byte[] read = new byte[len];
                        parcel.readByteArray(read);
                        resp.bytes = read;
                    }
                } catch (Exception ignored) {}

                return resp;
            case 3:
                ResponseParcel resp1 = new ResponseParcel();
                try {
                    resp1.statusCode = parcel.readInt();
                    resp1.description = parcel.readString();
                    int len = parcel.readInt();
                    if (len > 0) {
                        byte[] temp = new byte[len];
                        resp1.bytes = temp;
                        parcel.readByteArray(temp);
                    }
                    resp1.headers = parcel.readHashMap(ResponseParcel.class.getClassLoader());

                    // Nested try: a failed statistics read is logged at info level but keeps the
                    // status, description, bytes and headers already read. The outer catch logs
                    // any earlier failure at warn level.
                    try {
                        resp1.statisticData = (StatisticData) parcel.readSerializable();
                    } catch (Throwable e) {
                        ALog.i("anet.NetworkResponse", "[readFromParcel] source.readSerializable() error", null);
                    }
                } catch (Exception e) {
                    ALog.w("anet.NetworkResponse", "[readFromParcel]", null, e, new Object[]{});
                }

                return resp1;
            case 4:
                HeaderParcel header = new HeaderParcel();
                try {
                    // Headers are present only when the leading int is exactly 1, whereas the
                    // request case below treats any nonzero int as present.
                    if (parcel.readInt() == 1) {
                        header.headers = parcel.readHashMap(HeaderParcel.class.getClassLoader());
                    }
                    header.responseCode = parcel.readInt();
                } catch (Throwable th) {
                    ALog.e("anet.ParcelableHeader", "[readFromParcel]", null, th, new Object[]{});
                }

                return header;
            case 5:
                RequestParcel req = new RequestParcel();
                // Headers and params start null, so they stay null when their presence int is 0 or
                // the read fails before them.
                req.headers = null;
                req.params = null;
                try {
                    req.retryCount = parcel.readInt();
                    req.url = parcel.readString();
                    req.charset = parcel.readString();
                    req.followRedirects = parcel.readInt() == 1;
                    req.method = parcel.readString();
                    // Each optional map is preceded by an int, and a nonzero value means the map
                    // follows.
                    if (parcel.readInt() != 0) {
                        req.headers = parcel.readHashMap(RequestParcel.class.getClassLoader());
                    }
                    if (parcel.readInt() != 0) {
                        req.params = parcel.readHashMap(RequestParcel.class.getClassLoader());
                    }
                    // The body entry is read with this class's loader so its Parcelable creator
                    // can be resolved.
                    req.bodyEntry = (BodyEntry) parcel.readParcelable(RequestParcel.class.getClassLoader());
                    req.connectTimeout = parcel.readInt();
                    req.readTimeout = parcel.readInt();
                    req.businessId = parcel.readString();
                    req.sequenceNumber = parcel.readString();
                    if (parcel.readInt() != 0) {
                        req.extras = parcel.readHashMap(RequestParcel.class.getClassLoader());
                    }
                } catch (Throwable th) {
                    ALog.w("anet.ParcelableRequest", "[readFromParcel]", null, th, new Object[]{});
                }
                return req;
            default:
                // Any unlisted type delegates the whole read to AdError2's Parcel constructor.
                return new AdError2(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an empty typed array of length i for the same type mapping as createFromParcel.
        switch (type) {
            case 0:
                return new FlexLayoutParams[i];
            case 1:
                return new ResultEvent[i];
            case 2:
                return new ChunkEvent[i];
            case 3:
                return new ResponseParcel[i];
            case 4:
                return new HeaderParcel[i];
            case 5:
                return new RequestParcel[i];
            default:
                return new AdError2[i];
        }
    }

}
