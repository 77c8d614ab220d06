/*
 * Builds a /speak request with the language as tl and the encoded text as q, and returns the bytes
 * from TranslatorApi.get.
 */
package api;

/** Asks the speech server for the audio of a text; api.url points at the server. */
public class SpeechSynthesizer {

    /** The audio of the text spoken in the language, or an empty array on failure. */
    public static byte[] synthesize(String lang, String text) {
        return TranslatorApi.get(TranslatorApi.url("/speak", "tl=" + lang + "&q=" + TranslatorApi.encode(text)));
    }
}
