/*
 * Defines a custom text message content for super groups, registered under the tag "FEBORE:TxtMsg"
 * and flagged as counted and persisted. It carries a text body plus the inherited extra, user
 * info, mention info and burn-after-read settings. These move as UTF-8 JSON through encode() and
 * the byte[] constructor, and across Android processes through writeToParcel() and the Parcel
 * constructor. encode() first turns "[/u<hex>]" tokens into real characters.
 */
package com.gartenor.febore.helper.im.message;

import android.os.Parcel;
import android.support.v4.media.a_2;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

// 超级群消息
@MessageTag(value = "FEBORE:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UltraGroupDirMessage extends MessageContent {

    /**
     * Text body; may be null, and encode() omits it when null or empty.
     */
    private String content;


    public UltraGroupDirMessage() {
    }

    /**
     * Decodes a received message from the JSON that encode() writes.
     */
    public UltraGroupDirMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // optString gives an empty string for a missing key, so an omitted content or extra
            // comes back as "" rather than null.
            setContent(jsonObj.optString("content"));
            setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            // Missing burn fields default to false and 0.
            setDestruct(jsonObj.optBoolean("isBurnAfterRead"));
            setDestructTime(jsonObj.optLong("burnDuration"));
        } catch (JSONException | UnsupportedEncodingException e) {
            // On a parse error, fields set before the failure are kept, the rest stay unset, and
            // nothing is thrown.
            RLog.e("TextMessage", "decode ", e);
        }
    }


    /**
     * Replaces each "[/u<hex>]" token with the character for that code point, for example
     * "[/u1F600]" becomes the single character U+1F600. A token whose hex value is beyond the
     * int range or above U+10FFFF is kept as written.
     */
    private String getEmotion(String utf8) {
        String regex = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(utf8);
        StringBuffer buffer = new StringBuffer();
        while (m.find()) {
            String group = m.group(1);
            int codePoint = 0;
            String replacement = m.group();
            try {
                if (group != null) {
                    // A value such as 80000000 exceeds the int range and throws
                    // NumberFormatException, which the IllegalArgumentException catch covers.
                    codePoint = Integer.parseInt(group, 16);
                }
                // Code points above U+FFFF come back as two chars (a surrogate pair), so 1F600
                // gives D83D DE00, while "[/u41]" gives "A".
                replacement = String.valueOf(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                // The token is kept as written.
            }
            // Quoting is needed because a decoded "$" or backslash (from "[/u24]" or "[/u5C]")
            // would otherwise be read by appendReplacement as a group reference or escape.
            m.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last token unchanged.
        m.appendTail(buffer);
        return buffer.toString();

    }


    /**
     * Sets only the text; every other field keeps its default.
     */
    public static UltraGroupDirMessage obtain(String content) {
        UltraGroupDirMessage textMessage = new UltraGroupDirMessage();

        textMessage.setContent(content);


        return textMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Tokens are converted only here, so the stored content keeps its "[/u...]" form while
            // the sent JSON carries the real characters.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getEmotion(getContent()));
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", this.getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            ErrorLogger.log(e, a_2.x("JSONException "), "TextMessage");
        }

        try {
            // The JSON text is encoded as UTF-8 to match the byte[] constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入Parcel中
     *
     * @param dest  写入的Parcel
     * @param flags 位掩码
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor exactly, since Parcel values
        // carry no names; the flag travels as 1 or 0.
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any value other than 1 reads as not
     * destructing.
     */
    public UltraGroupDirMessage(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Parcelable factory the Android framework uses to rebuild instances from a Parcel.
     */
    public static final Creator<UltraGroupDirMessage> CREATOR = new Creator<UltraGroupDirMessage>() {
        /**
         * 包含Parcel的构造器
         * @param source 用来构造的Parcel
         * @return source对应的对象
         */
        @Override
        public UltraGroupDirMessage createFromParcel(Parcel source) {
            return new UltraGroupDirMessage(source);
        }

        @Override
        public UltraGroupDirMessage[] newArray(int size) {
            return new UltraGroupDirMessage[size];
        }
    };
}
