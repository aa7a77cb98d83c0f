package jp.co.belvevo.android.zuckswidget.search.jar;

/**
 * One row of the older library's list: the word, its position in the list, and its history id
 * (-1 for a voice result, which gets no delete button).
 */
public class BelvevoSearchList {

    public String mWordData;
    public int mColumn;
    /**
     * -1 when the word came from voice input, so there is no row for deleteId.
     */
    public int mHistoryId;

    public BelvevoSearchList(String wordData, int column, int historyId) {
        mWordData = wordData;
        mColumn = column;
        mHistoryId = historyId;
    }
}
