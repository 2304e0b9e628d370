// Stand-in of the host platform's form show parameter.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter {

    public final Map<String, Object> customParams = new HashMap<>();
    private final OpenStyle openStyle = new OpenStyle();
    public String formId;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public Object getCustomParam(String key) {
        return customParams.get(key);
    }

    public void setCustomParam(String key, Object value) {
        customParams.put(key, value);
    }

    public OpenStyle getOpenStyle() {
        return openStyle;
    }
}
