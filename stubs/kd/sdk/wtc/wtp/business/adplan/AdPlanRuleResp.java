// Stand-in of the host platform's attendance SDK answer.
package kd.sdk.wtc.wtp.business.adplan;

public class AdPlanRuleResp extends AdPlanRuleQuery {

    public AdPlanRuleResp(AdPlanRuleQuery query) {
        this.attPersonId = query.attPersonId;
        this.date = query.date;
    }
}
