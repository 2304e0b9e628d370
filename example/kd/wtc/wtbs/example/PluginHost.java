// Plays the host platform: sets a user, fills the store, fires each plug-in's events and prints what came back.
package kd.wtc.wtbs.example;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.bill.*;
import kd.bos.context.CurrentUser;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.form.events.*;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.ListView;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.formplugin.web.*;

/**
 * Runs each plug-in against hand-built views and events and prints what it recorded. Nothing is
 * asserted, so the printed lines are the only result.
 */
public class PluginHost {

    public static void main(String[] args) {
        // Must match the user on the permission row added below. The printed option userId also
        // comes from here, through CurrentUser.
        CurrentUser.userId = 7L;
        // Two stored rows: D1 enabled and N1 disabled (enable "0"). The three records below clash
        // with D1's number, with the disabled row's name, or with nothing.
        new HRBaseServiceHelper("wtbs_biz").add(
                new DynamicObject("id", 1L, "boid", 1L, "name", "Day", "number", "D1", "enable", "1"),
                new DynamicObject("id", 2L, "boid", 2L, "name", "Night", "number", "N1", "enable", "0"));
        // Every plug-in meets all three records, six saves in all. Each save gets its own view, so
        // notifications never carry over between runs.
        for (HRDataBaseEdit plugin : new HRDataBaseEdit[]{new DuplicateCheckPlugin(), new DuplicateCheckWithNoHisPlugin()}) {
            for (String[] record : new String[][]{{"Other", "D1"}, {"Night", "X2"}, {"New", "X3"}}) {
                // Id and boid 9 belong to no stored row, so a reported clash cannot come from the
                // record matching itself.
                ListView view = new ListView("wtbs_biz", new DynamicObject("id", 9L, "boid", 9L, "name", record[0], "number", record[1]));
                plugin.setView(view);
                // A fresh event per save keeps a cancel from one record out of the next.
                BeforeDoOperationEventArgs save = new BeforeDoOperationEventArgs(new FormOperate("save", new OperateOption()));
                plugin.beforeDoOperation(save);
                System.out.println(plugin.getClass().getSimpleName() + " save " + Arrays.toString(record) + ": "
                        + view.notifications + " cancelled=" + save.cancel);
            }
        }

        TestSdkEdit sdk = new TestSdkEdit();
        ListView sdkView = new ListView("wtbs_testsdk", new DynamicObject("query",
                "[{\"attPersonId\":7,\"date\":\"2026-12-01\"},{\"attPersonId\":8,\"date\":\"2026-12-02\"}]"));
        sdk.setView(sdkView);
        for (String sdkName : new String[]{"getStandardDutyDate", "getOTRuleInfo", "adPlanRuleTest"}) {
            sdkView.getModel().setValue("sdkname", sdkName);
            // The view and query stay the same and only sdkname changes, so each printed line
            // shows how one name answers the same two-entry query. The operation carries a null
            // option.
            sdk.beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("test", null)));
            System.out.println(sdkName + " resp: " + sdkView.getModel().getValue("resp"));
        }

        // User 7 may see level L1 only. Bob's file, on L2, is there to be filtered out.
        new HRBaseServiceHelper(BillCommonService.ATT_FILE_LEVEL_PERM_ENTITY).add(new DynamicObject("user", 7L, "level", "L1"));
        DynamicObject ann = new DynamicObject("id", 101L, "boid", 101L, "name", "Ann", "level", "L1");
        DynamicObject bob = new DynamicObject("id", 102L, "boid", 102L, "name", "Bob", "level", "L2");
        new HRBaseServiceHelper(AttFileQueryServiceImpl.ATT_FILE_ENTITY).add(ann, bob);
        // Bill 501 points at Ann (L1) and 502 at Bob (L2). By level alone, only 501 passes.
        new HRBaseServiceHelper("wtbs_applytype").add(new DynamicObject("id", 501L, "attfile", ann),
                new DynamicObject("id", 502L, "attfile", bob));
        WTCApplyTypeOtherList list = new WTCApplyTypeOtherList();
        ListView listView = new ListView("wtbs_applytype", new DynamicObject());
        // The billstatus link further down passes this focused row to the flow chart as its pkId.
        listView.focusRowPkId = 501L;
        // Ids of both attendance files, parsed as a JSON array. The parameter is set before
        // preOpenForm is raised, the same order the tests use.
        listView.getFormShowParameter().setCustomParam("attFileOpenBillListBoIdList", JSON.parseArray("[101,102]"));
        list.setView(listView);
        list.preOpenForm(new PreOpenFormEventArgs(listView.getFormShowParameter()));
        SetFilterEvent filterEvent = new SetFilterEvent();
        list.setFilter(filterEvent);
        // Each filter the list added is run against the stored bills. The printed ids are those
        // that pass all of them.
        System.out.println("setFilter keeps bills " + ids("wtbs_applytype", filterEvent.customQFilters));

        OperateOption option = new OperateOption();
        // The option object stays in hand, so values the plug-in writes into it can be read back
        // below. The refresh count shows whether afterDoOperation refreshed the list.
        list.beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("delete", option)));
        list.afterDoOperation(new AfterDoOperationEventArgs(new OperationResult()));
        System.out.println("operation: BILL_LIST_OP=" + option.getVariableValue("BILL_LIST_OP") + ", user "
                + option.getVariableValue("userId") + ", refreshes " + listView.refreshCount);
        for (BillOperationStatus status : new BillOperationStatus[]{BillOperationStatus.ADDNEW, BillOperationStatus.EDIT}) {
            BillShowParameter bill = new BillShowParameter();
            bill.billStatus = status;
            // A new bill has no primary key, while the edit case opens bill 501.
            bill.pkId = status == BillOperationStatus.EDIT ? 501L : null;
            list.beforeShowBill(new BeforeShowBillFormEvent(bill));
            System.out.println("beforeShowBill " + status + ": " + bill.customParams + " " + bill.getOpenStyle().showType);
        }

        // The container starts with org.id and billno. The tests expect passed file ids to replace
        // the given columns with one attfile.id column.
        FilterContainerInitArgs init = new FilterContainerInitArgs(
                Arrays.asList(new CommonFilterColumn("org.id"), new CommonFilterColumn("billno")));
        list.filterContainerInit(init);
        for (CommonFilterColumn column : init.getCommonFilterColumns()) {
            System.out.println("filter column " + column.getFieldName() + " " + column.caption + " "
                    + column.comboItems + " " + Arrays.toString(column.defaultValues));
        }
        // The filters are run against attendance files. ids() reads id, which equals boid for both
        // files, so matching on either gives the same list.
        BeforeFilterF7SelectEvent f7 = new BeforeFilterF7SelectEvent("attfile.id");
        list.filterContainerBeforeF7Select(f7);
        System.out.println("F7 keeps attendance files " + ids(AttFileQueryServiceImpl.ATT_FILE_ENTITY, f7.customQFilters));
        HyperLinkClickArgs link = new HyperLinkClickArgs("billstatus");
        // shownForms.get(0) needs the link to have opened a form. With none shown it throws
        // IndexOutOfBoundsException.
        list.billListHyperLinkClick(link);
        System.out.println("billstatus link cancelled=" + link.cancel + ", shows "
                + listView.shownForms.get(0).formId + " " + listView.shownForms.get(0).customParams);
    }

    /**
     * Queries the entity's stored rows with every collected filter and gathers the id of each row
     * returned, in query order.
     */
    private static List<Object> ids(String entity, List<QFilter> filters) {
        List<Object> ids = new ArrayList<>();
        for (DynamicObject row : new HRBaseServiceHelper(entity).query("id", filters.toArray(new QFilter[0]))) {
            ids.add(row.get("id"));
        }
        return ids;
    }
}
