/*
 * Groups eleven optional image variants, each held in its own Parcelable type, built from a JSON
 * object or restored from a Parcel. Each field is null when its key is missing, and the two Parcel
 * methods must list the fields in the same order, since a Parcel carries no field names.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Avatar_formats implements Parcelable {

    public static final Parcelable.Creator<Avatar_formats> CREATOR = new AvatarFormatsCreator();

    /**
     * Every variant field is final and may be null, so callers must check before use.
     */
    public final Medium_small_ratio mediumSmallRatio;

    public final Medium_ratio mediumRatio;

    public final Small_ratio smallRatio;

    public final Medium_square mediumSquare;

    public final Medium_small_square mediumSmallSquare;

    public final Big_ratio bigRatio;

    public final Original original;

    public final Large_square largeSquare;

    public final Small_square smallSquare;

    public final Large_ratio largeRatio;

    public final Original_auto_oriented originalAutoOriented;

    /**
     * json itself must be non-null, since optJSONObject is called on it directly; each key is then
     * checked on its own, so a response holding only original and small_square yields those two
     * objects and nine null fields.
     */
    public Avatar_formats(JSONObject json) {
        final JSONObject mediumSmallRatioJson = json.optJSONObject("medium_small_ratio");
        mediumSmallRatio = mediumSmallRatioJson != null ? new Medium_small_ratio(mediumSmallRatioJson) : null;
        final JSONObject mediumRatioJson = json.optJSONObject("medium_ratio");
        mediumRatio = mediumRatioJson != null ? new Medium_ratio(mediumRatioJson) : null;
        final JSONObject smallRatioJson = json.optJSONObject("small_ratio");
        smallRatio = smallRatioJson != null ? new Small_ratio(smallRatioJson) : null;
        final JSONObject mediumSquareJson = json.optJSONObject("medium_square");
        mediumSquare = mediumSquareJson != null ? new Medium_square(mediumSquareJson) : null;
        final JSONObject mediumSmallSquareJson = json.optJSONObject("medium_small_square");
        mediumSmallSquare = mediumSmallSquareJson != null ? new Medium_small_square(mediumSmallSquareJson) : null;
        final JSONObject bigRatioJson = json.optJSONObject("big_ratio");
        bigRatio = bigRatioJson != null ? new Big_ratio(bigRatioJson) : null;
        final JSONObject originalJson = json.optJSONObject("original");
        original = originalJson != null ? new Original(originalJson) : null;
        final JSONObject largeSquareJson = json.optJSONObject("large_square");
        largeSquare = largeSquareJson != null ? new Large_square(largeSquareJson) : null;
        final JSONObject smallSquareJson = json.optJSONObject("small_square");
        smallSquare = smallSquareJson != null ? new Small_square(smallSquareJson) : null;
        final JSONObject largeRatioJson = json.optJSONObject("large_ratio");
        largeRatio = largeRatioJson != null ? new Large_ratio(largeRatioJson) : null;
        final JSONObject originalAutoOrientedJson = json.optJSONObject("original_auto_oriented");
        originalAutoOriented = originalAutoOrientedJson != null ? new Original_auto_oriented(originalAutoOrientedJson)
                : null;
    }

    /**
     * Reads from mediumSmallRatio through originalAutoOriented, matching writeToParcel; each call
     * passes the class loader of the type being read so its CREATOR can be found.
     */
    public Avatar_formats(Parcel in) {
        mediumSmallRatio = in.readParcelable(Medium_small_ratio.class.getClassLoader());
        mediumRatio = in.readParcelable(Medium_ratio.class.getClassLoader());
        smallRatio = in.readParcelable(Small_ratio.class.getClassLoader());
        mediumSquare = in.readParcelable(Medium_square.class.getClassLoader());
        mediumSmallSquare = in.readParcelable(Medium_small_square.class.getClassLoader());
        bigRatio = in.readParcelable(Big_ratio.class.getClassLoader());
        original = in.readParcelable(Original.class.getClassLoader());
        largeSquare = in.readParcelable(Large_square.class.getClassLoader());
        smallSquare = in.readParcelable(Small_square.class.getClassLoader());
        largeRatio = in.readParcelable(Large_ratio.class.getClassLoader());
        originalAutoOriented = in.readParcelable(Original_auto_oriented.class.getClassLoader());
    }

    /**
     * Adding or reordering a field means changing this method and the Parcel constructor together,
     * or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null variant is written as a null marker and read back as null.
        dest.writeParcelable(mediumSmallRatio, 0);
        dest.writeParcelable(mediumRatio, 0);
        dest.writeParcelable(smallRatio, 0);
        dest.writeParcelable(mediumSquare, 0);
        dest.writeParcelable(mediumSmallSquare, 0);
        dest.writeParcelable(bigRatio, 0);
        dest.writeParcelable(original, 0);
        dest.writeParcelable(largeSquare, 0);
        dest.writeParcelable(smallSquare, 0);
        dest.writeParcelable(largeRatio, 0);
        dest.writeParcelable(originalAutoOriented, 0);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
