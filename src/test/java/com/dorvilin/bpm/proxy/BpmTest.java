/*
 * Drives each Bpm and BpmSimulate call against one BpmServerStub that is shared by the whole
 * class, with this class passed to the stub as the role data source. The stub outlives each test
 * and tests run in any order. So every test makes its own definition through addDefination with a
 * fresh business code, and compares list sizes before and after rather than absolute counts.
 * Unknown ids are expected to give a failed meta with null data.
 */
package com.dorvilin.bpm.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvilin.bpm.defination.BpmDefProcess;
import com.dorvilin.bpm.defination.BpmDefination;
import com.dorvilin.bpm.role.BpmOperator;
import com.dorvilin.bpm.role.BpmOrganization;
import com.dorvilin.bpm.role.BpmRole;
import com.dorvilin.bpm.role.BpmRoleRelation;
import com.dorvilin.bpm.service.BpmRoleServiceIf;
import com.dorvilin.bpm.stub.BpmServerStub;
import com.dorvilin.bpm.vo.BpmBusinessProcessInfoVo;
import com.dorvilin.bpm.vo.BpmEventObjectVo;
import com.dorvilin.bpm.vo.BpmProcessNodeInfoVo;
import com.dorvilin.bpm.vo.BpmSimulateMonitorEventVo;
import com.dorvilin.bpm.vo.BpmSimulateMonitorVo;
import com.dorvilin.bpm.vo.ReloadRoleDataBusinessUrl;
import com.dorvilin.common.json.JsonResponse;
import com.dorvilin.common.json.JsonResponseData;
import com.dorvilin.common.json.JsonResponseList;
import com.dorvilin.common.vo.BpmDefinationManagerVo;
import com.dorvilin.common.vo.BpmDefinationManagerVoWithBLOBs;
import com.dorvilin.common.vo.BpmEventManagerVo;
import com.google.gson.JsonObject;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The calls of Bpm and BpmSimulate against the stand-in BPM server.
 */
public class BpmTest implements BpmRoleServiceIf {

	private static BpmServerStub stub;
	/**
	 * Static and only ever appended to, so a relation added by roles stays for the rest of the
	 * run.
	 */
	private static final List<BpmRoleRelation> relations = new ArrayList<BpmRoleRelation>();
	/**
	 * Counter behind the business codes; the pre-increment makes the first code code1.
	 */
	private static int codes;

	@BeforeClass
	public static void startStub() throws Exception {
		// One stub for all tests, with this instance answering its role data requests.
		stub = BpmServerStub.start(new BpmTest());
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	/** adds a definition of two nodes, n1 and n2, under a new business code */
	private static String addDefination() {
		BpmDefination defination = new BpmDefination();
		// Each call raises codes, so codes never repeat within a run, e.g. code1 and then code2.
		defination.setCode("code" + ++codes);
		defination.setName("name of " + defination.getCode());
		for (String oid : new String[] { "n1", "n2" }) {
			BpmDefProcess node = new BpmDefProcess();
			node.setOid(oid);
			// Only oids are set; the tests refer to the nodes as n1 and n2.
			defination.getBpmDefProcessList().add(node);
		}
		StringWriter xml = new StringWriter();
		JAXB.marshal(defination, xml);
		BpmDefinationManagerVoWithBLOBs vo = new BpmDefinationManagerVoWithBLOBs();
		vo.setBusinessCode(defination.getCode());
		vo.setName(defination.getName());
		vo.setDefinationXml(xml.toString());
		// Fails the calling test at once if the server rejects the definition.
		assertTrue(Bpm.addBpmDefinationManager(vo).getMeta().isSuccess());
		return defination.getCode();
	}

	/**
	 * An unknown id must give a failed meta and no data.
	 */
	private static void assertUnknown(JsonResponseData<?> response) {
		assertFalse(response.getMeta().isSuccess());
		assertNull(response.getData());
	}

	@Test
	public void definations() {
		String code = addDefination();
		// The second definition makes the full list hold at least two entries, even if this test
		// runs first.
		addDefination();
		BpmDefinationManagerVoWithBLOBs byCode = Bpm.getBpmDefinationManagerByCode(code).getData();
		assertEquals("name of " + code, byCode.getName());
		byCode.setName("renamed");
		// The record read by code carries its oid, so updating by id after the rename targets the
		// same entry.
		assertTrue(Bpm.updateBpmDefinationManagerById(byCode).getMeta().isSuccess());
		BpmDefinationManagerVoWithBLOBs byId = Bpm.getBpmDefinationManagerById(byCode.getOid()).getData();
		assertEquals("renamed", byId.getName());
		// The rename leaves the stored XML unchanged.
		assertEquals(byCode.getDefinationXml(), byId.getDefinationXml());
		List<BpmDefinationManagerVo> list = Bpm.getAllBpmDefinationManagerList().getData();
		assertTrue(list.size() >= 2);
		assertTrue(Bpm.deleteBpmDefinationManagerById(byId.getOid()).getMeta().isSuccess());
		// The size is compared with the earlier read because other tests may have added
		// definitions.
		assertEquals(list.size() - 1, Bpm.getAllBpmDefinationManagerList().getData().size());
		// After deletion the record is gone by both id and business code.
		assertUnknown(Bpm.getBpmDefinationManagerById(byId.getOid()));
		assertUnknown(Bpm.getBpmDefinationManagerByCode(code));
	}

	@Test
	public void events() {
		List<String> oids = new ArrayList<String>();
		for (String type : new String[] { "arrive", "leave" }) {
			BpmEventManagerVo vo = new BpmEventManagerVo();
			vo.setBpmDefProcessOid("n1");
			vo.setEventType(type);
			// The add returns the new event's oid as untyped data, hence the cast.
			oids.add((String) Bpm.addBpmEventManager(vo).getData());
		}
		BpmEventManagerVo event = Bpm.getBpmEventManagerById(oids.get(1)).getData();
		assertEquals("leave", event.getEventType());
		event.setEventType("finish");
		assertTrue(Bpm.updateBpmEventManagerById(event).getMeta().isSuccess());
		assertEquals("finish", Bpm.getBpmEventManagerById(oids.get(1)).getData().getEventType());
		JsonResponseList<BpmEventManagerVo> list = Bpm.getAllBpmEventManagerList();
		// Every event here sits on n1, so the first listed entry is checked against it.
		assertEquals("n1", list.getData().get(0).getBpmDefProcessOid());
		assertTrue(Bpm.deleteBpmEventManagerById(oids.get(0)).getMeta().isSuccess());
		assertEquals(list.getData().size() - 1, Bpm.getAllBpmEventManagerList().getData().size());
		assertUnknown(Bpm.getBpmEventManagerById(oids.get(0)));
		// Deleting an event that is already deleted is refused.
		assertFalse(Bpm.deleteBpmEventManagerById(oids.get(0)).getMeta().isSuccess());
	}

	@Test
	public void monitorSwitch() {
		// The test expects each call's data to be the monitor state after the call: true once
		// started, false once shut down.
		assertEquals(Boolean.TRUE, Bpm.startBpmMonitor().getData());
		assertEquals(Boolean.FALSE, Bpm.shutDownBpmMonitor().getData());
	}

	@Test
	public void startProcess() {
		String code = addDefination();
		String plain = Bpm.startBusinessProcess(code).getData();
		String withData = Bpm.startBusinessProcessWithDataMap(code, Collections.singletonMap("k", "v")).getData();
		// Each start makes a new process, so the two oids differ.
		assertFalse(plain.equals(withData));
		// A process started without a map has empty process data.
		assertTrue(Bpm.getBusinessProcessStatusInfo(plain).getData().getProcessData().isEmpty());
		assertEquals("v", Bpm.findProcessData(withData, "k").getData());
		assertUnknown(Bpm.startBusinessProcess("no-such-code"));
		assertUnknown(Bpm.startBusinessProcessWithDataMap("no-such-code", Collections.<String, String> emptyMap()));
	}

	@Test
	public void startSimulate() {
		String code = addDefination();
		String plain = Bpm.startBusinessProcessSimulate(code).getData();
		String withData = Bpm.startBusinessProcessSimulateWithDataMap(code, Collections.singletonMap("k", "v"))
				.getData();
		// A process started through the simulate call reports itself as simulated.
		assertTrue(Bpm.getBusinessProcessStatusInfo(plain).getData().isSimulate());
		// The monitor is looked up by the process oid and reports that same oid back.
		assertEquals(withData, BpmSimulate.getBpmSimulateMonitorVo(withData).getData().getBusinessProcessOid());
		assertEquals("v", Bpm.getBusinessProcessStatusInfo(withData).getData().getProcessData().get("k"));
		assertUnknown(Bpm.startBusinessProcessSimulate("no-such-code"));
	}

	@Test
	public void triggerAndContinue() {
		String process = Bpm.startBusinessProcess(addDefination()).getData();
		assertTrue(Bpm.triggerProcessNode(process, "n1").getMeta().isSuccess());
		// The last two arguments are the status the node must be in and the status it moves to, so
		// n2 goes from 0 to 3 here.
		assertTrue(Bpm.continuteProcessNode(process, "n2", 0, 3).getMeta().isSuccess());
		List<BpmProcessNodeInfoVo> nodes = Bpm.getBusinessProcessStatusInfo(process).getData().getBpmProcessNodeList();
		// Only n1 was triggered from outside; n2 moved by being continued, so its flag stays false
		// and its status is 3.
		assertTrue(nodes.get(0).isTriggerFromOut());
		assertFalse(nodes.get(1).isTriggerFromOut());
		assertEquals(3, nodes.get(1).getStatus());
		// the node is no longer in status 0, so continuing it from 0 is refused
		assertFalse(Bpm.continuteProcessNode(process, "n2", 0, 5).getMeta().isSuccess());
		// Continuing from the status the node now holds, 3, is accepted and moves it to 5.
		assertTrue(Bpm.continuteProcessNode(process, "n2", 3, 5).getMeta().isSuccess());
		// Triggering an unknown node or an unknown process is refused.
		assertFalse(Bpm.triggerProcessNode(process, "no-such-node").getMeta().isSuccess());
		assertFalse(Bpm.triggerProcessNode("no-such-process", "n1").getMeta().isSuccess());
	}

	@Test
	public void processData() {
		String process = Bpm.startBusinessProcess(addDefination()).getData();
		// Values go in one at a time and as a map, and both land in the same process data.
		Bpm.putProcessData(process, "a", "1");
		Map<String, String> map = new HashMap<String, String>();
		map.put("b", "2");
		map.put("c", "3");
		Bpm.putProcessDataMap(process, map);
		assertEquals("1", Bpm.findProcessData(process, "a").getData());
		// x was never put, so the returned object holds only a and c, giving size 2.
		JsonObject found = Bpm.findProcessDataMap(process, Arrays.asList("a", "c", "x")).getData();
		assertEquals(2, found.size());
		assertEquals("3", found.get("c").getAsString());
		Bpm.removeProcessData(process, "a");
		Bpm.removeProcessDataList(process, Arrays.asList("b", "c"));
		// After removal, a reads back as null data and none of a, b or c is returned.
		assertNull(Bpm.findProcessData(process, "a").getData());
		assertEquals(0, Bpm.findProcessDataMap(process, Arrays.asList("a", "b", "c")).getData().size());
		// Reading from or writing to an unknown process fails.
		assertUnknown(Bpm.findProcessData("no-such-process", "a"));
		assertFalse(Bpm.putProcessData("no-such-process", "a", "1").getMeta().isSuccess());
	}

	@Test
	public void statusInfo() {
		String code = addDefination();
		String process = Bpm.startBusinessProcessWithDataMap(code, Collections.singletonMap("k", "v")).getData();
		BpmBusinessProcessInfoVo info = Bpm.getBusinessProcessStatusInfo(process).getData();
		assertEquals(process, info.getOid());
		assertEquals(code, info.getBpmDefination().getCode());
		// Nodes come back in definition order, so index 1 is n2.
		assertEquals(2, info.getBpmProcessNodeList().size());
		assertEquals("n2", info.getBpmProcessNodeList().get(1).getBpmDefProcess().getOid());
		assertEquals("v", info.getProcessData().get("k"));
		// A freshly started process reports status 0 and is not a simulation.
		assertEquals(0, info.getBusinessProcessStatus());
		assertFalse(info.isSimulate());
		assertUnknown(Bpm.getBusinessProcessStatusInfo("no-such-process"));
	}

	@Test
	public void roles() {
		List<BpmRole> roles = Bpm.getAllBpmRole().getData();
		// These are the two roles that loadBpmRole below builds, in order, so index 1 is manager.
		assertEquals(2, roles.size());
		assertEquals("manager", roles.get(1).getName());
		BpmRoleRelation relation = new BpmRoleRelation();
		relation.setSourceOid("operator1");
		relation.setTargetOid("r2");
		// Adds the relation operator1 to r2 to the shared list before reloading.
		relations.add(relation);
		JsonResponse reloaded = Bpm.reLoadBpmOperatorRoleRelation();
		assertTrue(reloaded.getMeta().isSuccess());
		// The reload's untyped data must include the relation that was just added.
		assertTrue(reloaded.getData().toString().contains("operator1"));
	}

	@Test
	public void simulateMonitor() {
		String process = Bpm.startBusinessProcessSimulate(addDefination()).getData();
		BpmEventObjectVo event = new BpmEventObjectVo();
		event.setBusinessProcessOid(process);
		event.setProcessNodeoid("n1");
		event.setEventType("arrive");
		// webApiEvent returns the oid of the recorded event as untyped data.
		String first = (String) BpmSimulate.webApiEvent(event).getData();
		// Reuses the same object with a new type, giving a second event on the same node.
		event.setEventType("leave");
		String second = (String) BpmSimulate.webApiEvent(event).getData();
		// Continuing the first event ends its wait, while the second event stays waiting.
		assertTrue(BpmSimulate.continuteBpmSimulateMonitorEvent(process, first).getMeta().isSuccess());
		BpmSimulateMonitorVo monitor = BpmSimulate.getBpmSimulateMonitorVo(process).getData();
		Map<String, BpmSimulateMonitorEventVo> events = monitor.getBpmSimulateMonitorEventVoMap();
		assertEquals(2, events.size());
		assertFalse(events.get(first).isMonitorEventWaiting());
		assertTrue(events.get(second).isMonitorEventWaiting());
		assertEquals("leave", events.get(second).getEventType());
		// Continuing an unknown event is refused, and an unknown process has no monitor.
		assertFalse(BpmSimulate.continuteBpmSimulateMonitorEvent(process, "no-such-event").getMeta().isSuccess());
		assertUnknown(BpmSimulate.getBpmSimulateMonitorVo("no-such-process"));
		// a process that was not started as a simulation has no monitor
		event.setBusinessProcessOid(Bpm.startBusinessProcess(addDefination()).getData());
		assertFalse(BpmSimulate.webApiEvent(event).getMeta().isSuccess());
	}

	@Test
	public void failedMetaCarriesValidationErrors() {
		BpmDefinationManagerVoWithBLOBs vo = new BpmDefinationManagerVoWithBLOBs();
		// businessCode is left at its empty default while name is set, so exactly one validation
		// error is expected and it names businessCode.
		vo.setName("no code");
		JsonResponse response = Bpm.addBpmDefinationManager(vo);
		assertFalse(response.getMeta().isSuccess());
		assertEquals(1, response.getValidateErrorList().size());
		assertTrue(response.getValidateErrorList().get(0).contains("businessCode"));
	}

	/**
	 * Each oid comes from the list size before the add: clerk gets r1 and manager gets r2.
	 */
	public List<BpmRole> loadBpmRole() {
		List<BpmRole> roles = new ArrayList<BpmRole>();
		for (String name : new String[] { "clerk", "manager" }) {
			BpmRole role = new BpmRole();
			role.setOid("r" + (roles.size() + 1));
			role.setName(name);
			roles.add(role);
		}
		return roles;
	}

	/**
	 * Returns the live static list, so relations added by roles are what the next load sees.
	 */
	public List<BpmRoleRelation> loadBpmOperatorRoleRelation() {
		return relations;
	}

	public ReloadRoleDataBusinessUrl reloadRoleUrlList() {
		return null;
	}

	public List<BpmOperator> loadBpmOperator() {
		return null;
	}

	public List<BpmOrganization> loadBpmOrganization() {
		return null;
	}

	public List<BpmRoleRelation> loadBpmOperatorBelongRelation() {
		return null;
	}

	public List<BpmRoleRelation> loadBpmOperatorOrganizationRelation() {
		return null;
	}

	public List<BpmRoleRelation> loadBpmOrganizationBelongRelation() {
		return null;
	}
}
