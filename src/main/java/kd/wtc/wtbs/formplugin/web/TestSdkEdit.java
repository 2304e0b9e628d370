/*
 * Runs one of three SDK calls when the "test" operation fires and writes the serialized answer
 * into the "resp" field. The "sdkname" field picks the call: overtime standard duty dates,
 * overtime rule info, or the AdPlanHelper plan-and-rule lookup. The "query" field must hold a JSON
 * array that parses into the matching query class. The operation is never cancelled, so it
 * proceeds after the result is written.
 */
package kd.wtc.wtbs.formplugin.web;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.hr.hbp.common.util.HRJSONUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.sdk.wtc.wtom.business.WtomHelper;
import kd.sdk.wtc.wtom.business.common.OtRuleQuery;
import kd.sdk.wtc.wtom.business.common.OtRuleResp;
import kd.sdk.wtc.wtom.business.common.OtStandardDutyDateQuery;
import kd.sdk.wtc.wtom.business.common.OtStandardDutyDateResp;
import kd.sdk.wtc.wtp.business.adplan.AdPlanHelper;
import kd.sdk.wtc.wtp.business.adplan.AdPlanRuleQuery;
import kd.sdk.wtc.wtp.business.adplan.AdPlanRuleResp;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;

/**
 * @Description sdk测试单据
 *
 */
public class TestSdkEdit extends HRDataBaseEdit {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate operate = (FormOperate) args.getSource();

        if ("test".equals(operate.getOperateKey())) {
            String json = (String) this.getModel().getValue("query");
            // An empty query returns early, so "resp" keeps its previous value.
            if (HRStringUtils.isEmpty(json))
                return;
            WtomHelper helper = new WtomHelper();
            String sdkName = (String) this.getModel().getValue("sdkname");
            // An unrecognised sdkname leaves res empty, so "resp" is overwritten with an empty
            // string.
            String res = "";
            if ("getStandardDutyDate".equals(sdkName)) {
                // parseArray needs a JSON array; text of the form "[{...},{...}]" yields two query
                // objects.
                List<OtStandardDutyDateQuery> otStandardDutyDateQueries = JSON.parseArray(json, OtStandardDutyDateQuery.class);
                List<OtStandardDutyDateResp> standardDutyDateList = helper.getStandardDutyDate(otStandardDutyDateQueries);
                try {
                    res = HRJSONUtils.toString(standardDutyDateList);
                } catch (IOException e) {
                    // The checked IOException is rethrown unchecked because beforeDoOperation
                    // declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            }else if("getOTRuleInfo".equals(sdkName)) {

                List<OtRuleQuery> otRuleQueries = JSON.parseArray(json, OtRuleQuery.class);
                List<OtRuleResp>  otRuleInfoList = helper.getOTRuleInfo(otRuleQueries);
                // This branch and the next serialize with WTCSerializationUtils, while the first
                // uses HRJSONUtils.
                res = WTCSerializationUtils.toJsonString(otRuleInfoList);

            }else if("adPlanRuleTest".equals(sdkName)) {

                List<AdPlanRuleQuery> adPlanRuleQueries = JSON.parseArray(json, AdPlanRuleQuery.class);
                AdPlanHelper adPlanHelper = new AdPlanHelper();
                List<AdPlanRuleResp> adPlanAndRule = adPlanHelper.getAdPlanAndRule(adPlanRuleQueries);
                res = WTCSerializationUtils.toJsonString(adPlanAndRule);

            }

            this.getModel().setValue("resp",res);

        }


    }
}
