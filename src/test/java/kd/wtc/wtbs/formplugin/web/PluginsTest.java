/*
 * Drives the duplicate-check, SDK-test and bill-list plug-ins through the events their host would
 * raise, against rows stored once for the whole class. Each test builds events by hand and calls
 * the plug-in method. It then reads what the view, model, option or event recorded: notifications,
 * cancel flags, model values, custom parameters, filters or shown forms. The save helper also
 * asserts that an operation is cancelled exactly when a notification was shown. List tests call
 * open first, since it sets the attendance-file id parameter and raises preOpenForm.
 */
package kd.wtc.wtbs.formplugin.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.util.List;

import kd.bos.bill.*;
import kd.bos.context.CurrentUser;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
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
import org.junit.BeforeClass;
import org.junit.Test;

public class PluginsTest {

    /**
     * Expected notification lists, one message each: the first for a taken number, the next for a
     * taken name.
     */
    private static final List<String> NUMBER_TAKEN = List.of("编码已存在，请修改");
    private static final List<String> NAME_TAKEN = List.of("名称已存在，请修改");
    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh list view and
     * plug-in. Within one test, open() reuses them.
     */
    private final ListView listView = new ListView("bills", new DynamicObject());
    private final WTCApplyTypeOtherList list = new WTCApplyTypeOtherList();

    /**
     * The biz rows cover the cases the duplicate checks must tell apart. Row 1 is a plain taken
     * name A and number 1, row 2 is disabled, row 3 has status LD, and row 4 has boid 9, the boid
     * every save() record gets.
     */
    @BeforeClass
    public static void fillStore() {
        CurrentUser.userId = 7L;
        new HRBaseServiceHelper("biz").add(new DynamicObject("id", 1L, "boid", 1L, "name", "A", "number", "1", "enable", "1"),
                new DynamicObject("id", 2L, "boid", 2L, "name", "Off", "number", "2", "enable", "0"),
                new DynamicObject("id", 3L, "boid", 3L, "name", "Ld", "number", "3", "enable", "1", "status", "LD"),
                new DynamicObject("id", 4L, "boid", 9L, "name", "Own", "number", "4", "enable", "1"));
        // User 7 holds level L1 only, so of bill 5 (file on L1) and bill 6 (L2), the level rule
        // keeps bill 5.
        new HRBaseServiceHelper(BillCommonService.ATT_FILE_LEVEL_PERM_ENTITY).add(new DynamicObject("user", 7L, "level", "L1"));
        DynamicObject file = new DynamicObject("id", 101L, "boid", 101L, "name", "Ann", "level", "L1");
        new HRBaseServiceHelper(AttFileQueryServiceImpl.ATT_FILE_ENTITY).add(file);
        new HRBaseServiceHelper("bills").add(new DynamicObject("id", 5L, "attfile", file),
                new DynamicObject("id", 6L, "attfile", new DynamicObject("level", "L2")));
    }

    /**
     * Builds a biz view holding one record with the given id, name, number and boid 9, then fires
     * the operation with a null option. It checks that cancel equals "some notification was shown"
     * before returning the notifications.
     */
    private static List<String> save(HRDataBaseEdit plugin, String operateKey, long id, String name, String number) {
        ListView view = new ListView("biz", new DynamicObject("id", id, "boid", 9L, "name", name, "number", number));
        plugin.setView(view);
        BeforeDoOperationEventArgs args = new BeforeDoOperationEventArgs(new FormOperate(operateKey, null));
        plugin.beforeDoOperation(args);
        assertEquals(!view.notifications.isEmpty(), args.cancel);
        return view.notifications;
    }

    @Test
    public void duplicateChecksCancelOnTakenNumberOrName() {
        assertEquals(NUMBER_TAKEN, save(new DuplicateCheckPlugin(), "save", 8L, "X", "1"));
        assertEquals(NAME_TAKEN, save(new DuplicateCheckWithNoHisPlugin(), "submit", 8L, "A", "X"));
        // Number 1 and name A are both taken, yet only the number message is expected.
        assertEquals(NUMBER_TAKEN, save(new DuplicateCheckPlugin(), "submitandaudit", 8L, "A", "1"));
    }

    @Test
    public void rowsTheFiltersLeaveOutAndOtherOperationsDoNotBlock() {
        // For DuplicateCheckPlugin, the names of the disabled row, the LD row and the row sharing
        // boid 9 do not count as taken.
        for (String taken : new String[]{"Off", "Ld", "Own"}) {
            assertEquals(List.of(), save(new DuplicateCheckPlugin(), "save", 8L, taken, "X"));
        }
        // The no-history variant still flags the disabled row's name.
        assertEquals(NAME_TAKEN, save(new DuplicateCheckWithNoHisPlugin(), "save", 8L, "Off", "X"));
        // Saving row 4 itself, with id 4 and boid 9, clashes with nothing.
        assertEquals(List.of(), save(new DuplicateCheckWithNoHisPlugin(), "save", 4L, "Own", "4"));
        // The audit operation is not checked, so taken number 1 passes.
        assertEquals(List.of(), save(new DuplicateCheckPlugin(), "audit", 8L, "X", "1"));
    }

    @Test
    public void testSdkWritesOneAnswerPerQueryAndLeavesEmptyQueryAlone() {
        TestSdkEdit sdk = new TestSdkEdit();
        ListView view = new ListView("sdk", new DynamicObject("sdkname", "getStandardDutyDate", "resp", "old"));
        sdk.setView(view);
        String query = "[{\"attPersonId\":7,\"date\":\"2026-12-01\"},{\"attPersonId\":8}]";
        // Each step sets one model field and reruns the operation. A null query leaves resp at
        // "old". The two-entry query makes resp equal the query text. An unknown sdkname clears
        // resp to "". Steps build on each other, so the last one still has the query set.
        for (String[] step : new String[][]{{"query", null, "old"}, {"query", query, query}, {"sdkname", "other", ""}}) {
            view.getModel().setValue(step[0], step[1]);
            sdk.beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("test", null)));
            assertEquals(step[2], view.getModel().getValue("resp"));
        }
    }

    private void open(String attFileIds) {
        // A second call overwrites the id list from the first.
        listView.getFormShowParameter().setCustomParam("attFileOpenBillListBoIdList", JSON.parseArray(attFileIds));
        list.setView(listView);
        list.preOpenForm(new PreOpenFormEventArgs(listView.getFormShowParameter()));
    }

    @Test
    public void listOpensFiltersAndRunsOperations() {
        open("[]");
        SetFilterEvent filterEvent = new SetFilterEvent();
        list.setFilter(filterEvent);
        // Exactly one of bills 5 and 6 should pass. User 7's permission covers L1, the level of
        // bill 5's file.
        assertEquals(1, new HRBaseServiceHelper("bills").query("id", filterEvent.customQFilters.toArray(new QFilter[0])).length);
        OperateOption option = new OperateOption();
        list.beforeDoOperation(new BeforeDoOperationEventArgs(new FormOperate("delete", option)));
        // A null operation result must still lead to one refresh.
        list.afterDoOperation(new AfterDoOperationEventArgs(null));
        // Expects BILL_LIST_OP_TRUE, user 7 as text and one refresh, joined so one assert checks
        // all three.
        assertEquals("BILL_LIST_OP_TRUE 7 1", option.getVariableValue("BILL_LIST_OP") + " " + option.getVariableValue("userId") + " " + listView.refreshCount);
        listView.focusRowPkId = 5L;
        HyperLinkClickArgs link = new HyperLinkClickArgs("billstatus");
        list.billListHyperLinkClick(link);
        assertTrue(link.cancel);
        // The literal 5L is boxed to Long, so it equals the stored focus value.
        assertEquals(5L, listView.shownForms.get(0).getCustomParam("pkId"));
    }

    @Test
    public void listShapesNewAndExistingBills() {
        open("[]");
        for (BillOperationStatus status : new BillOperationStatus[]{BillOperationStatus.ADDNEW, BillOperationStatus.EDIT}) {
            BillShowParameter bill = new BillShowParameter();
            bill.billStatus = status;
            bill.pkId = 5L;
            list.beforeShowBill(new BeforeShowBillFormEvent(bill));
            // The expected text is HashMap.toString, whose order is the map's iteration order, not
            // insertion order, so a new or renamed key can reorder it. A new bill opens in a new
            // main tab, while an existing one is given no show type.
            assertEquals(status == BillOperationStatus.ADDNEW
                    ? "{billopenfrom=1, attfilebasef7=null, personid=7, idList=null, applytyperadio=1} MainNewTabPage"
                    : "{billopenfrom=1, personid_cache=7} null", bill.customParams + " " + bill.getOpenStyle().showType);
        }
    }

    @Test
    public void listFilterContainerUsesPassedAttendanceFiles() {
        List<CommonFilterColumn> columns = List.of(new CommonFilterColumn("org.id"), new CommonFilterColumn("vadate"));
        FilterContainerInitArgs init = new FilterContainerInitArgs(columns);
        open("[]");
        // With no file ids, the columns stay exactly as passed.
        list.filterContainerInit(init);
        assertEquals(columns, init.getCommonFilterColumns());
        // With one id, both given columns are expected to give way to a single attfile.id column.
        // It offers Ann=101 (caption=value) and defaults to 101. The same init args are reused
        // here.
        open("[101]");
        list.filterContainerInit(init);
        CommonFilterColumn added = init.getCommonFilterColumns().get(0);
        assertEquals(1, init.getCommonFilterColumns().size());
        assertEquals("attfile.id [Ann=101] [101]", added.getFieldName() + " " + added.comboItems + " " + List.of(added.defaultValues));
        BeforeFilterF7SelectEvent other = new BeforeFilterF7SelectEvent("org.id");
        BeforeFilterF7SelectEvent f7 = new BeforeFilterF7SelectEvent("attfile.id");
        list.filterContainerBeforeF7Select(other);
        list.filterContainerBeforeF7Select(f7);
        assertEquals(List.of(), other.customQFilters);
        // The filter compares values as text, so a boid given as the string "101" matches the id
        // 101 passed in.
        assertTrue(f7.customQFilters.get(0).test(new DynamicObject("boid", "101")));
    }
}
