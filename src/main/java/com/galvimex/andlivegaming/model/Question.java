/*
 * Models one game question parsed from a JSON object, deriving its status, type, timestamps,
 * answer percentages and right-answer flag during construction. The JSON constructor fills the
 * answer list first, because the percentages and the right-answer flag are computed from it, and
 * it assigns type before mapping it to a QuestionType. The score and text helpers combine the
 * picked answer ids in myAnswers with the answers list through a linear id lookup. The object
 * moves between components as a Parcelable, and writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Parcelable {

    /**
     * Pattern used for start and end dates; each JSON constructor call builds its own
     * SimpleDateFormat from it, so no formatter instance is shared.
     */
    private static final String DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public final String status;
    public final String default_locale;
    public final ArrayList<Answer> answers;
    /**
     * Holds one entry per kept answer, in the same order, each giving that answer's share of all
     * counts on a 0 to 100 scale.
     */
    public final ArrayList<Float> answerPercentages;
    /**
     * Holds the ids of the answers the gamer picked; the field is not final and can be replaced,
     * which is why hasMyAnswers checks it for null.
     */
    public ArrayList<String> myAnswers;
    public final String competitionId;
    public final int score;
    public final int pointsEarned;
    public final String tenantId;
    public final String eventId;
    public final String type;
    public final String id;
    public final String endDate;
    public final String question;
    public final String startDate;
    /**
     * Derived from status: FINISHED, IN_PROGRESS and UPCOMING match case-insensitively, and any
     * other value becomes UNDEFINED.
     */
    public final GameStatus gameStatus;
    public final QuestionType questionType;
    /**
     * Counts milliseconds since the epoch, and is 0 when start_date is absent, JSON null or fails
     * to parse; endTime follows the same rule.
     */
    public final long startTime; //in ms
    public final long endTime; //in ms
    /**
     * True when at least one kept answer is flagged right; fixed at construction.
     */
    public final boolean hasRightAnswer;
    public final String title;
    /**
     * Numbers from the stats array; an entry that is not numeric becomes NaN through optDouble.
     */
    public ArrayList<Float> stats;
    public final boolean resolved;
    /**
     * Read with optLong, so 0 when sort_key is absent.
     */
    public final long sortKey;
    /** Whether the question's result is shown to the gamers. */
    public final boolean visible;
    /**
     * Null when answer_detail is missing or JSON null, unlike the optString fields, which fall
     * back to an empty string.
     */
    private final String answerDetail;

    public Question(JSONObject data) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT_STRING);
        status = data.optString("status");
        default_locale = data.optString("default_locale");
        answers = new ArrayList<>();
        answerPercentages = new ArrayList<>();
        // Answers with empty text are dropped here, so positions in answers and answerPercentages
        // can differ from positions in the JSON array.
        JSONArray answersArray = data.optJSONArray("answers");
        if (answersArray != null) {
            for (int i = 0; i < answersArray.length(); i++) {
                JSONObject answerJson = answersArray.optJSONObject(i);
                Answer answer = new Answer(answerJson);
                if (!TextUtils.isEmpty(answer.answer)){
                    answers.add(answer);
                }
            }
        }
        // Must run after the answers loop, because it reads the filtered list to build the
        // percentages.
        calculateAnswerPercentages();
        myAnswers = new ArrayList<>();
        // Each entry is read as a string id, which the helpers later compare with Answer.id.
        JSONArray myAnswersArray = data.optJSONArray("my_answers");
        if (myAnswersArray != null) {
            for (int i = 0; i < myAnswersArray.length(); i++) {
                String myAnswerId = myAnswersArray.optString(i);
                myAnswers.add(myAnswerId);
            }
        }
        competitionId = data.optString("competition_id");
        score = data.optInt("score");
        pointsEarned = data.optInt("points_earned");
        tenantId = data.optString("tenant_id");
        eventId = data.optString("event_id");
        type = data.optString("type");
        id = data.optString("id");
        // End and start dates keep a JSON null as Java null, so parseDate turns them into 0
        // instead of parsing a string.
        endDate = getNullableString(data, "end_date");
        question = data.optString("question");
        startDate = getNullableString(data, "start_date");
        // Called only after type has been assigned above; reading the final field any earlier
        // would see null and always yield UNDEFINED.
        questionType = parseQuestionType();
        if (status != null) {
            if (status.equalsIgnoreCase("FINISHED")) {
                gameStatus = GameStatus.FINISHED;
            } else if (status.equalsIgnoreCase("IN_PROGRESS")) {
                gameStatus = GameStatus.IN_PROGRESS;
            } else if (status.equalsIgnoreCase("UPCOMING")) {
                gameStatus = GameStatus.UPCOMING;
            } else {
                gameStatus = GameStatus.UNDEFINED;
            }
        } else {
            gameStatus = GameStatus.UNDEFINED;
        }
        // Both timestamps are parsed with the formatter built at the top of this constructor.
        startTime = parseDate(df, startDate);
        endTime = parseDate(df, endDate);
        // Depends on the filtered answers, so it considers only answers that have text.
        hasRightAnswer = checkHasRightAnswer();
        title = data.optString("title");
        stats = new ArrayList<>();
        JSONArray statsArray = data.optJSONArray("stats");
        if (statsArray != null) {
            for (int i = 0; i < statsArray.length(); i++) {
                stats.add((float) statsArray.optDouble(i));
            }
        }
        resolved = data.optBoolean("resolved");
        sortKey = data.optLong("sort_key");
        visible = data.optBoolean("visible");
        answerDetail = getNullableString(data, "answer_detail");
    }

    /**
     * isNull is true for both a missing key and an explicit JSON null, so both cases give null
     * rather than a string.
     */
    private static String getNullableString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    /**
     * Works in two passes: it first stores each count times 1000 while summing the total, then
     * divides every positive entry by the total and by 10. For counts 1 and 3 the total is 4, so
     * the entries become 1000/4/10 = 25.0 and 3000/4/10 = 75.0. When the total is 0 nothing is
     * divided, so all-zero counts stay at 0 and no division by zero happens.
     */
    private void calculateAnswerPercentages() {
        int total = 0;
        for (Answer answer : answers) {
            total += answer.count;
            answerPercentages.add(answer.count * 1000f);
        }
        if (total > 0) {
            for (int i = 0; i < answerPercentages.size(); i++) {
                if (answerPercentages.get(i) > 0) {
                    answerPercentages.set(i, answerPercentages.get(i) / total / 10);
                }
            }
        }
    }

    /**
     * Linear scan that stops at the first answer flagged right; returns false for an empty list.
     */
    private boolean checkHasRightAnswer() {
        for (Answer answer : answers) {
            if (answer.isRightAnswer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for a null date and for a string that fails to parse; a parse failure is only
     * printed, so the caller gets 0 either way.
     */
    private static long parseDate(SimpleDateFormat df, String date) {
        long result = 0;
        if (date != null) {
            try {
                if (date.endsWith("Z")) {
                    date = date.substring(0, date.length() - 2) + "+00:00";
                }
                result = df.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Compares type case-insensitively with each QuestionType label in declaration order and
     * returns the first match, or UNDEFINED when nothing matches.
     */
    private QuestionType parseQuestionType() {
        if (type != null) {
            for (QuestionType type : QuestionType.values()) {
                if (this.type.equalsIgnoreCase(type.getLabel())) {
                    return type;
                }
            }
            return QuestionType.UNDEFINED;
        } else {
            return QuestionType.UNDEFINED;
        }
    }

    /**
     * Linear search returning the first answer whose id equals answerId, or null when answerId is
     * null or matches no answer.
     */
    private Answer findAnswerById(final String answerId) {
        if (answerId != null){
            for (Answer answer : answers) {
                if (answerId.equals(answer.id)) {
                    return answer;
                }
            }
        }
        return null;
    }

    /**
     * Non-prediction questions use the question's own score. Prediction questions take the score
     * of the answer that matches the first picked id, so later picks are ignored; with no picks,
     * or an id that matches nothing, the result is 0.
     */
    private int getRawScore() {
        if (questionType != QuestionType.PREDICTION) {
            return score;
        } else if (hasMyAnswers()) {
            final Answer myAnswer = findAnswerById(myAnswers.get(0));
            if (myAnswer != null) {
                return myAnswer.score;
            }
        }
        return 0;
    }

    /**
     * Negative scores are clamped, so a raw score of -5 becomes "0".
     */
    public final String getScoreString() {
        return String.valueOf(Math.max(0, getRawScore()));
    }

    /**
     * The special branch applies only when the question is not in progress, the gamer picked
     * something, a right answer exists and at least one pick is wrong. In that case a prediction
     * question shows the score of the first right answer rather than that of the pick: picking B
     * worth 10 when the right answer A is worth 30 displays 30. Every other case falls back to
     * getRawScore.
     */
    private int getDisplayScore() {
        if (isFinished() && hasMyAnswers() && hasRightAnswer && !hasNoWrongAnswer()) {
            if (questionType != QuestionType.PREDICTION) {
                return score;
            } else {
                if (hasRightAnswer) {
                    for (Answer answer : answers) {
                        if (answer.isRightAnswer) {
                            //take score from the right answer object
                            return answer.score;
                        }
                    }
                }
                return 0;
            }
        } else {
            return getRawScore();
        }
    }

    /**
     * Clamps negatives first, then adds a plus sign: a display score of -3 gives "+0", and 12
     * gives "+12".
     */
    public final String getDisplayScoreWithSign() {
        return "+" + Math.max(0, getDisplayScore());
    }

    /**
     * Returns null while the question is in progress. Otherwise it joins the texts of all right
     * answers with commas and no spaces, giving an empty string when none is flagged right. The
     * last character is cut only when something was appended, so an empty builder is never
     * shortened.
     */
    public final String getRightAnswersText() {
        if (!isFinished()) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (Answer answer : answers) {
            if (answer.isRightAnswer) {
                sb.append(answer.answer);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Returns null when the gamer has no picks. Ids that match no answer, and answers with null
     * text, are skipped, and the trailing comma is removed. Picks with texts A and C therefore
     * give "A,C", and picks that match nothing give an empty string.
     */
    public final String getMyAnswersText() {
        if (!hasMyAnswers()) {
            return null;
        }
        String result = "";
        for (String questionId : myAnswers) {
            final Answer answer = findAnswerById(questionId);
            if (answer != null && answer.answer != null) {
                result += answer.answer + ",";
            }
        }
        if (result.length() > 0 && result.charAt(result.length() - 1) == ',') {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Returns false when there are no picks. Picks whose ids match no answer are ignored, so a
     * list made only of unknown ids still returns true.
     */
    public final boolean hasNoWrongAnswer() {
        if (hasMyAnswers()) {
            for (String questionId : myAnswers) {
                Answer answer = findAnswerById(questionId);
                if (answer != null && !answer.isRightAnswer) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The number of picks must equal the number of right answers, and every pick found in answers
     * must be right. With right answers A and C, picks A and C give true, A alone fails on the
     * count, and A with B fails on B.
     */
    public final boolean areAllAnswersCorrect() {
        if (hasMyAnswers()) {
            int correctAnswersNum = 0;
            for (Answer answer : answers) {
                if (answer.isRightAnswer) {
                    correctAnswersNum++;
                }
            }
            if (myAnswers.size() == correctAnswersNum) {
                for (String questionId : myAnswers) {
                    Answer answer = findAnswerById(questionId);
                    if (answer != null && !answer.isRightAnswer) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Null-checked because myAnswers is a public, non-final field that callers can replace.
     */
    public final boolean hasMyAnswers() {
        return myAnswers != null && myAnswers.size() > 0;
    }

    /**
     * Any status other than IN_PROGRESS counts as finished here, UPCOMING and UNDEFINED included;
     * isOpen and isClosed tell those states apart.
     */
    public final boolean isFinished() {
        return !isInProgress();
    }

    public final boolean isInProgress() {
        return gameStatus == GameStatus.IN_PROGRESS;
    }

    /**
     * Open: the question has been put to the gamers, so it is in progress or finished.
     */
    public final boolean isOpen() {
        return gameStatus == GameStatus.IN_PROGRESS || gameStatus == GameStatus.FINISHED;
    }

    /**
     * Closed: taken out of the game, with a status that it does not know (neither upcoming, in
     * progress nor finished).
     */
    public final boolean isClosed() {
        return gameStatus == GameStatus.UNDEFINED;
    }

    /**
     * True for zero answers as well as for one.
     */
    public final boolean isSingleAnswer() {
        return answers.size() <= 1;
    }

    public final String getAnswerDetail() {
        return answerDetail;
    }

    /**
     * Whole seconds left until endTime, truncated by integer division and clamped at 0: an end
     * 90,500 ms away gives 90, and an end already past gives 0.
     */
    public final long getRemainingSeconds(){
        return Math.max(0, (endTime - TimeUtils.getCurrentTimeMillis()) / 1000);
    }

    // ////////////////////////////////////////////////////////////
    // Parcelable
    // ////////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; the extras read from
        // the JSON follow the percentages.
        dest.writeString(this.status);
        dest.writeString(this.default_locale);
        // Answers are written as a generic list, so the reader needs Answer's class loader to
        // rebuild them.
        dest.writeList(this.answers);
        dest.writeStringList(this.myAnswers);
        dest.writeString(this.competitionId);
        dest.writeInt(this.score);
        dest.writeInt(this.pointsEarned);
        dest.writeString(this.tenantId);
        dest.writeString(this.eventId);
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.endDate);
        dest.writeString(this.question);
        dest.writeString(this.startDate);
        // Enums are stored by ordinal, so reordering or inserting GameStatus or QuestionType
        // constants changes what existing parcels read back as.
        dest.writeInt(gameStatus.ordinal());
        dest.writeInt(questionType.ordinal());
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // Booleans travel as a byte, 1 for true and 0 for false, and are read back by comparing
        // with 1.
        dest.writeByte((byte) (hasRightAnswer ? 1 : 0));
        dest.writeList(this.answerPercentages);
        dest.writeString(this.title);
        dest.writeList(this.stats);
        dest.writeByte((byte) (resolved ? 1 : 0));
        dest.writeLong(this.sortKey);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(this.answerDetail);
    }

    public Question(Parcel source) {
        this.status = source.readString();
        this.default_locale = source.readString();
        // Lists are created empty first because readList and readStringList fill an existing list
        // rather than returning a new one.
        this.answers = new ArrayList<>();
        source.readList(this.answers, Answer.class.getClassLoader());
        this.myAnswers = new ArrayList<>();
        source.readStringList(this.myAnswers);
        this.competitionId = source.readString();
        this.score = source.readInt();
        this.pointsEarned = source.readInt();
        this.tenantId = source.readString();
        this.eventId = source.readString();
        this.type = source.readString();
        this.id = source.readString();
        this.endDate = source.readString();
        this.question = source.readString();
        this.startDate = source.readString();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException, so the writer
        // and the reader must use the same enum definitions.
        this.gameStatus = GameStatus.values()[source.readInt()];
        this.questionType = QuestionType.values()[source.readInt()];
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.hasRightAnswer = source.readByte() == 1;
        this.answerPercentages = new ArrayList<>();
        source.readList(this.answerPercentages, Float.class.getClassLoader());
        this.title = source.readString();
        this.stats = new ArrayList<>();
        source.readList(this.stats, Float.class.getClassLoader());
        this.resolved = source.readByte() == 1;
        this.sortKey = source.readLong();
        this.visible = source.readByte() == 1;
        this.answerDetail = source.readString();
    }

    /**
     * Android looks up this public static CREATOR field when it unparcels a Question.
     */
    public static final Creator<Question> CREATOR = new QuestionCreator();
}
