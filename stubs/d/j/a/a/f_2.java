package d.j.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Stand-in for the cropper's parcelable activity result (shipped shortened as d.j.a.a.f_2).
 */
public class f_2 extends CropImageView.b_2 implements Parcelable {
    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 result = new f_2();
            result.c = in.readParcelable(Uri.class.getClassLoader());
            result.d = (Exception) in.readSerializable();
            return result;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only a Uri and an exception pass through the parcel here, unlike the cropper's result,
        // which also carries the crop points, rectangles, rotation and sample size.
        out.writeParcelable(c, flags);
        out.writeSerializable(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
