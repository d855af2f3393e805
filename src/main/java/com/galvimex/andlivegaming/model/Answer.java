package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Model class representing the Answer of a Question
 */
public class Answer implements Parcelable {

    /**
     * Creator used to create an instance of a Answer from Parcel.
     */
    public static final Parcelable.Creator<Answer> CREATOR = new AnswerCreator();

    public int count;
    public final String id;
    public final String answer;
    public final boolean isRightAnswer;
    public final int score;

    /**
     * Public constructor to unserialize object from Parcel. This is used in the CREATOR.
     *
     * @param in - Parcel to unserialize from
     */
    public Answer(Parcel in) {
        // The read order must match the order used in writeToParcel exactly; note that id comes
        // before count.
        id = in.readString();
        count = in.readInt();
        answer = in.readString();
        isRightAnswer = in.readByte() == 1;
        score = in.readInt();
    }

    /**
     * Public constructor of the Answer to create an Answer from a JSONObject
     *
     * @param json JSON object to read the answer from
     */
    public Answer(JSONObject json) {
        id = com.foxykeep.datadroid.c.d.b(json, "id");
        // A value of -1 means count was absent from the JSON.
        count = com.foxykeep.datadroid.c.d.a(json, "count", -1);
        answer = com.foxykeep.datadroid.c.d.b(json, "answer");
        isRightAnswer = com.foxykeep.datadroid.c.d.e(json, "is_right_answer");
        score = com.foxykeep.datadroid.c.d.a(json, "score", -1);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in sync with Answer(Parcel).
        dest.writeString(id);
        dest.writeInt(count);
        dest.writeString(answer);
        dest.writeByte((byte) (isRightAnswer ? 1 : 0));
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
