// Stand-in of the host platform's attendance SDK answer.
package kd.sdk.wtc.wtom.business.common;

public class OtRuleResp extends OtRuleQuery {

    public OtRuleResp(OtRuleQuery query) {
        this.attPersonId = query.attPersonId;
        this.date = query.date;
    }
}
