/*
 * Runs one leave process from start to finish against a BpmServerStub. This class also supplies
 * the stub's role data. It builds a two-node BpmDefination, marshals it to XML with JAXB and
 * registers that XML under business code leave. It then starts a process with one data entry,
 * writes and reads back more data, triggers the first node and prints the process status and the
 * role list. The process oid returned by the start call is the key for every later call, so those
 * calls must come after it. Of the role loaders below, only loadBpmRole returns entries.
 */
package com.dorvilin.bpm.example;

import com.dorvilin.bpm.defination.BpmDefProcess;
import com.dorvilin.bpm.defination.BpmDefination;
import com.dorvilin.bpm.proxy.Bpm;
import com.dorvilin.bpm.role.BpmOperator;
import com.dorvilin.bpm.role.BpmOrganization;
import com.dorvilin.bpm.role.BpmRole;
import com.dorvilin.bpm.role.BpmRoleRelation;
import com.dorvilin.bpm.service.BpmRoleServiceIf;
import com.dorvilin.bpm.stub.BpmServerStub;
import com.dorvilin.bpm.vo.BpmBusinessProcessInfoVo;
import com.dorvilin.bpm.vo.BpmProcessNodeInfoVo;
import com.dorvilin.bpm.vo.ReloadRoleDataBusinessUrl;
import com.dorvilin.common.json.JsonResponseData;
import com.dorvilin.common.vo.BpmDefinationManagerVoWithBLOBs;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;

/**
 * 示例:业务应用通过 Bpm 驱动 BPM 服务器(此处为 stubs/ 中的替身服务器)
 */
public class BpmExample implements BpmRoleServiceIf {

	public static void main(String[] args) throws Exception {
		// The stub is started before any Bpm call and stopped in the finally block, so it is
		// released even when a call throws.
		BpmServerStub stub = BpmServerStub.start(new BpmExample());
		try {
			BpmDefination defination = new BpmDefination();
			defination.setCode("leave");
			defination.setName("请假流程");
			for (String code : new String[] { "apply", "approve" }) {
				BpmDefProcess node = new BpmDefProcess();
				// Each node oid is its code plus -node, e.g. apply becomes apply-node, which is
				// the oid passed to triggerProcessNode below.
				node.setOid(code + "-node");
				node.setCode(code);
				node.setName(code);
				defination.getBpmDefProcessList().add(node);
			}
			StringWriter xml = new StringWriter();
			JAXB.marshal(defination, xml);

			BpmDefinationManagerVoWithBLOBs record = new BpmDefinationManagerVoWithBLOBs();
			record.setBusinessCode("leave");
			record.setName("请假流程");
			// What gets registered is the marshalled XML text, not the object; its business code
			// and the definition's code are both leave, the code the start call below uses.
			record.setDefinationXml(xml.toString());
			print("addBpmDefinationManager", Bpm.addBpmDefinationManager(record));

			Map<String, String> dataMap = new HashMap<String, String>();
			dataMap.put("days", "3");
			JsonResponseData<String> started = Bpm.startBusinessProcessWithDataMap("leave", dataMap);
			print("startBusinessProcessWithDataMap", started);
			// The data of a successful start is the new process oid, and every later call is keyed
			// by it.
			String processOid = started.getData();

			print("putProcessData", Bpm.putProcessData(processOid, "reason", "travel"));
			print("findProcessData reason", Bpm.findProcessData(processOid, "reason"));
			// apply-node is the oid set on the first node in the loop above.
			print("triggerProcessNode", Bpm.triggerProcessNode(processOid, "apply-node"));

			// The status info carries the definition, the process data, the simulate flag and one
			// entry per node.
			BpmBusinessProcessInfoVo info = Bpm.getBusinessProcessStatusInfo(processOid).getData();
			System.out.println("process " + info.getOid() + " of " + info.getBpmDefination().getName() + ", data "
					+ info.getProcessData() + ", simulate " + info.isSimulate());
			for (BpmProcessNodeInfoVo node : info.getBpmProcessNodeList()) {
				System.out.println("  node " + node.getOid() + " status " + node.getStatus() + " triggered "
						+ node.isTriggerFromOut());
			}
			// Prints the roles as the server reports them.
			for (BpmRole role : Bpm.getAllBpmRole().getData()) {
				System.out.println("role " + role.getOid() + " " + role.getName());
			}
		} finally {
			stub.stop();
		}
	}

	/**
	 * Prints the call's name, its meta success flag and its data, whatever type that data has.
	 */
	private static void print(String call, JsonResponseData<?> response) {
		System.out.println(call + ": success " + response.getMeta().isSuccess() + ", data " + response.getData());
	}

	private static BpmRole role(String oid, String name) {
		BpmRole role = new BpmRole();
		role.setOid(oid);
		role.setName(name);
		return role;
	}

	/**
	 * Two fixed roles, r1 and r2, in that order.
	 */
	public List<BpmRole> loadBpmRole() {
		List<BpmRole> roles = new ArrayList<BpmRole>();
		roles.add(role("r1", "经理"));
		roles.add(role("r2", "员工"));
		return roles;
	}

	public ReloadRoleDataBusinessUrl reloadRoleUrlList() {
		return new ReloadRoleDataBusinessUrl();
	}

	/**
	 * This loader and the ones after it return empty immutable lists, so this source supplies no
	 * operators, organizations or relations.
	 */
	public List<BpmOperator> loadBpmOperator() {
		return Collections.emptyList();
	}

	public List<BpmOrganization> loadBpmOrganization() {
		return Collections.emptyList();
	}

	public List<BpmRoleRelation> loadBpmOperatorRoleRelation() {
		return Collections.emptyList();
	}

	public List<BpmRoleRelation> loadBpmOperatorBelongRelation() {
		return Collections.emptyList();
	}

	public List<BpmRoleRelation> loadBpmOperatorOrganizationRelation() {
		return Collections.emptyList();
	}

	public List<BpmRoleRelation> loadBpmOrganizationBelongRelation() {
		return Collections.emptyList();
	}
}
