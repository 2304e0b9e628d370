// Stand-in of the host platform's attendance SDK answer.
package kd.sdk.wtc.wtom.business.common;

public class OtStandardDutyDateResp extends OtStandardDutyDateQuery {

    public OtStandardDutyDateResp(OtStandardDutyDateQuery query) {
        this.attPersonId = query.attPersonId;
        this.date = query.date;
    }
}
