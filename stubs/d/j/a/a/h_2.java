package d.j.a.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cropper's parcelable options (shipped shortened as d.j.a.a.h_2): b is the
 * share of the image's width and height left outside the first crop rectangle on each side.
 */
public class h_2 implements Parcelable {
    public float b = 0.1f;

    public static final Creator<h_2> CREATOR = new Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel in) {
            h_2 options = new h_2();
            options.b = in.readFloat();
            return options;
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };

    /** Validates the options. */
    public void a() {
        if (b < 0 || b >= 0.5f) {
            throw new IllegalArgumentException("The crop padding share b must be at least 0 and below 0.5");
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
