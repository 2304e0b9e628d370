/*
 * Blocks save, submit and submit-and-audit when another record of the form's own entity already
 * uses the same name or number. The record must be enabled, not in status "LD", and outside the
 * current record's boid to count. A single query fetches every row matching either field. The
 * first conflicting row shows an error notification and cancels the operation. Number conflicts
 * win over name conflicts.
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
 * 业务组件保存查重插件（名称、编码不能重复）
 */
public class DuplicateCheckPlugin extends HRDataBaseEdit {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        FormOperate formOperate = (FormOperate) args.getSource();
        String operateKey = formOperate.getOperateKey();
        // Any other operation key passes through without a query.
        if (!StringUtils.equalsAny(operateKey, "save", "submit", "submitandaudit")) {
            return;
        }
        //当前单据编码
        String formId = this.getView().getEntityId();
        // bo主数据id
        Long boId = this.getModel().getDataEntity().getLong("boid");

        String name = this.getModel().getDataEntity().getString("name");
        String number = this.getModel().getDataEntity().getString("number");

        HRBaseServiceHelper helper = new HRBaseServiceHelper(formId);
        //赋值一个默认的标准字符串
        String selectProperties = "id, name, number";
        //构建过滤条件
        QFilter enable = new QFilter("enable", QCP.equals, "1");
        QFilter status = new QFilter("status", QCP.not_equals, "LD");
        // A row matching either field is fetched, and the loop decides which message applies.
        QFilter nameOrNumber = new QFilter("name", QCP.equals, name)
                .or(
                        new QFilter("number", QCP.equals, number)
                );
        QFilter boIdCondition = new QFilter("boid", QCP.not_equals, boId);
        // Only enable is passed to the query, so the other conditions take effect through these
        // and() calls on it.
        enable.and(status);
        enable.and(nameOrNumber);
        enable.and(boIdCondition);
        DynamicObject[] queryResults = helper.query(selectProperties, new QFilter[]{enable});

        for (DynamicObject dyObject : queryResults) {
            String nameRes = dyObject.getString("name");
            String numberRes = dyObject.getString("number");

            // A row matching both name and number reports only the number. The break means several
            // conflicting rows still produce one notification.
            if (StringUtils.equals(number, numberRes)) {
                String errMsg = ResManager.loadKDString("编码已存在，请修改", "DuplicateCheckPlugin_0", "wtc-wtbs-formplugin", new Object[0]);
                //给错误信息提示
                this.getView().showErrorNotification(errMsg);
                args.setCancel(true);
                break;
            }
            if (StringUtils.equals(nameRes, name)) {
                String errMsg = ResManager.loadKDString("名称已存在，请修改", "DuplicateCheckPlugin_1", "wtc-wtbs-formplugin", new Object[0]);
                this.getView().showErrorNotification(errMsg);
                args.setCancel(true);
                break;
            }
        }

    }
}
