/*
 * A Text under its own type for result rows; getLang() picks the spoken language.
 */
package model;

/** One line of a translation result: a text in the language it is written in. */
public class ResultItem extends Text {

    public ResultItem(String text, String lang) {
        super(text, lang);
    }
}
