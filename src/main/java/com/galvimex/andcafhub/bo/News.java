/*
 * Builds a news item from a JSON object that may use either of two key sets: lower-case ones such
 * as img_url and title, or capitalised ones such as ImageUrl and Title. It also passes the item
 * through a Parcel. Each key set fills its own fields, so a reader picks, for example, title or
 * titleAlt by which form the source used. The JSON constructor, writeToParcel and the Parcel
 * constructor must cover the same fields in the same order.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News implements Parcelable {
    public final int imageLength;
    public String imgUrl;
    public String content;
    public int guid;
    public ArrayList<String> categories;
    /**
     * categoryArray keeps the raw JSON array and is never written to a Parcel, so a News rebuilt
     * from one has it null. categories holds the same values as strings.
     */
    public JSONArray categoryArray;
    public String title;
    public String videoType;
    public String videoUrl;
    public long pubDate;
    public String link;
    public String imgAuthor;
    public String copyright;
    public final String publishedDate;
    public final String category;
    public final String description;
    public final String imageType;
    public final String linkUrl;
    public final String imageUrl;
    public final String titleAlt;

    public News(JSONObject data) {
        imgUrl = data.optString("img_url");
        content = data.optString("content");
        // A missing guid gives -1, as do a missing pub_date and a missing ImageLength below.
        guid = data.optInt("guid", -1);
        categoryArray = data.optJSONArray("category");
        categories = new ArrayList<String>();
        // Without a category array, categories stays an empty list rather than null.
        if (categoryArray != null) {
            for (int i = 0; i < categoryArray.length(); i++) {
                // An element that cannot be read as a string is skipped after its stack trace is
                // printed, so categories can be shorter than the array.
                try {
                    categories.add(categoryArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        title = data.optString("title");
        videoType = data.optString("video_type");
        videoUrl = data.optString("video_url");
        pubDate = data.optLong("pub_date", -1);
        link = data.optString("link");
        imgAuthor = data.optString("img_author");
        copyright = data.optString("copyright");
        publishedDate = data.optString("PublishedDate");
        category = data.optString("Category");
        description = data.optString("Description");
        imageType = data.optString("ImageType");
        linkUrl = data.optString("Link");
        imageLength = data.optInt("ImageLength", -1);
        imageUrl = data.optString("ImageUrl");
        titleAlt = data.optString("Title");
    }

    public News(Parcel in) {
        imgUrl = in.readString();
        content = in.readString();
        guid = in.readInt();
        // readStringList fills an existing list, so the list is created first.
        categories = new ArrayList<String>();
        in.readStringList(categories);
        title = in.readString();
        videoType = in.readString();
        videoUrl = in.readString();
        pubDate = in.readLong();
        link = in.readString();
        imgAuthor = in.readString();
        copyright = in.readString();
        publishedDate = in.readString();
        category = in.readString();
        description = in.readString();
        imageType = in.readString();
        linkUrl = in.readString();
        imageLength = in.readInt();
        imageUrl = in.readString();
        titleAlt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the Parcel constructor exactly: nineteen values, with guid,
        // pubDate and imageLength as numbers and categories as a string list, and all the rest as
        // strings.
        parcel.writeString(imgUrl);
        parcel.writeString(content);
        parcel.writeInt(guid);
        parcel.writeStringList(categories);
        parcel.writeString(title);
        parcel.writeString(videoType);
        parcel.writeString(videoUrl);
        parcel.writeLong(pubDate);
        parcel.writeString(link);
        parcel.writeString(imgAuthor);
        parcel.writeString(copyright);
        parcel.writeString(publishedDate);
        parcel.writeString(category);
        parcel.writeString(description);
        parcel.writeString(imageType);
        parcel.writeString(linkUrl);
        parcel.writeInt(imageLength);
        parcel.writeString(imageUrl);
        parcel.writeString(titleAlt);
    }

    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public final News createFromParcel(Parcel parcel) {
            return new News(parcel);
        }

        @Override
        public final News[] newArray(int size) {
            return new News[size];
        }
    };
}
