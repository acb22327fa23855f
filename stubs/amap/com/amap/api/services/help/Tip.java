// Stand-in for AMap's search SDK: one place suggestion for typed text; travels in Intents.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Only name, district and point are kept here. The SDK's Tip also carries a POI id, address and
 * adcode.
 */
public class Tip implements Parcelable {
    private String name;
    private String district;
    private LatLonPoint point;

    public Tip() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(district);
        out.writeParcelable(point, flags);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip tip = new Tip();
            tip.name = in.readString();
            tip.district = in.readString();
            tip.point = in.readParcelable(LatLonPoint.class.getClassLoader());
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
