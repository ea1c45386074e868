/*
 * Checks that a definition with one decision node marshals to XML in the propOrder sequence and
 * reads back with its values intact.
 */
package com.dorvilin.bpm.defination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * A process definition's XML form.
 */
public class BpmDefinationXmlTest {

	@Test
	public void definationMarshalsInPropOrderAndUnmarshalsBack() throws Exception {
		BpmDefData data = new BpmDefData();
		data.setDataKey("days");
		data.setName("leave days");
		BpmDefDecisionResult result = new BpmDefDecisionResult();
		result.setDecisionResult("approved");
		result.setResultFlowOidList(Arrays.asList("f1", "f2"));
		BpmDefProcess node = new BpmDefProcess();
		node.setOid("n1");
		node.setCode("apply");
		node.setProcessNodeType(BpmDefProcess.PROCESS_NODE_TYPE_DECISION);
		node.getInputDataList().add(data);
		node.getDecisionResultList().add(result);
		BpmDefination defination = new BpmDefination();
		defination.setOid("d1");
		defination.setCode("leave");
		defination.getBpmDefProcessList().add(node);

		// A context built on the root class alone reaches the nested types through its fields.
		JAXBContext context = JAXBContext.newInstance(BpmDefination.class);
		StringWriter xml = new StringWriter();
		// The marshaller is not set to format its output, so elements follow each other with no
		// whitespace, which the regex below relies on.
		context.createMarshaller().marshal(defination, xml);
		String text = xml.toString();
		// (?s) lets .* span the XML declaration and any line breaks. <name></name> appears because
		// the unset name defaults to an empty string, and the decision node type is expected to
		// marshal as 2.
		assertTrue(text, text.matches("(?s).*<bpmDefination><oid>d1</oid><name></name><code>leave</code>"
				+ "<bpmDefProcessList><oid>n1</oid>.*<processNodeType>2</processNodeType>.*"
				+ "<inputDataList><dataKey>days</dataKey><name>leave days</name></inputDataList>.*"
				+ "<decisionResultList><decisionResult>approved</decisionResult>"
				+ "<resultFlowOidList><value>f1</value><value>f2</value></resultFlowOidList></decisionResultList>"
				+ ".*<allowOperatorNone>0</allowOperatorNone></bpmDefProcessList></bpmDefination>"));

		// Unmarshals the exact text that was just checked, so the round trip covers what was
		// asserted.
		BpmDefination back = (BpmDefination) context.createUnmarshaller().unmarshal(new StringReader(text));
		BpmDefProcess backNode = back.getBpmDefProcessList().get(0);
		assertEquals("leave", back.getCode());
		assertEquals(BpmDefProcess.PROCESS_NODE_TYPE_DECISION, backNode.getProcessNodeType());
		assertEquals("leave days", backNode.getInputDataList().get(0).getName());
		assertEquals(Arrays.asList("f1", "f2"), backNode.getDecisionResultList().get(0).getResultFlowOidList());
	}
}
