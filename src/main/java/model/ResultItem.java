package model;

/** One line of a translation result, in the language it is written in. */
public class ResultItem {
    private final String text;
    private final String lang;

    public ResultItem(String text, String lang) {
        this.text = text;
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public String getLang() {
        return lang;
    }
}
