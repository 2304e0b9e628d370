/*
 * Blocks save, submit and submit-and-audit when another record of the same entity, not in status
 * "LD", already has the same name or number. Unlike the boid-based check, it has no enable
 * condition and excludes only the current record's primary key. On the first conflicting row it
 * shows an error notification and cancels the operation, checking number before name.
 */
package kd.wtc.wtbs.formplugin.web;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

import org.apache.commons.lang3.StringUtils;

/**
 * 查重插件（名称、编码不能重复）
 */
public class DuplicateCheckWithNoHisPlugin extends HRDataBaseEdit {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        FormOperate formOperate = (FormOperate) args.getSource();
        String operateKey = formOperate.getOperateKey();
        if (!StringUtils.equalsAny(operateKey, "save", "submit", "submitandaudit")) {
            return;
        }
        //当前单据编码
        String formId = this.getView().getEntityId();

        // Only the row with this primary key is excluded, so any other row, whatever its boid, can
        // count as a duplicate.
        Long pkValue = (Long) this.getModel().getDataEntity().getPkValue();

        String name = this.getModel().getDataEntity().getString("name");
        String number = this.getModel().getDataEntity().getString("number");

        HRBaseServiceHelper helper = new HRBaseServiceHelper(formId);
        //赋值一个默认的标准字符串
        String selectProperties = "id, name, number";
        //构建过滤条件
        QFilter status = new QFilter("status", QCP.not_equals, "LD");
        QFilter nameOrNumber = new QFilter("name", QCP.equals, name)
                .or(
                        new QFilter("number", QCP.equals, number)
                );
        QFilter idCondition = new QFilter("id", QCP.not_equals, pkValue);
        // The query receives only status, so the name/number and id conditions take effect through
        // these and() calls on it.
        status.and(nameOrNumber);
        status.and(idCondition);
        DynamicObject[] queryResults = helper.query(selectProperties, new QFilter[]{status});

        for (DynamicObject dyObject : queryResults) {
            String nameRes = dyObject.getString("name");
            String numberRes = dyObject.getString("number");

            // If a row matches both name and number, only the number message shows. The break
            // stops at the first conflict, so one notification appears.
            if (StringUtils.equals(number, numberRes)) {
                String errMsg = ResManager.loadKDString("编码已存在，请修改", "DuplicateCheckWithNoHisPlugin_0", "wtc-wtbs-formplugin", new Object[0]);
                //给错误信息提示
                this.getView().showErrorNotification(errMsg);
                args.setCancel(true);
                break;
            }
            if (StringUtils.equals(nameRes, name)) {
                String errMsg = ResManager.loadKDString("名称已存在，请修改", "DuplicateCheckWithNoHisPlugin_1", "wtc-wtbs-formplugin", new Object[0]);
                this.getView().showErrorNotification(errMsg);
                args.setCancel(true);
                break;
            }
        }

    }
}
