// Stand-in of the host platform's translation lookup: returns the given text untranslated.
package kd.bos.dataentity.resource;

import kd.bos.dataentity.entity.LocaleString;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }

    public static LocaleString getLocaleString(String text, String key, String project) {
        return new LocaleString(text);
    }
}
