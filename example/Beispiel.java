/*
 * Demonstrates the helpers end to end. A flat map goes to XML and back, and a map of maps is
 * serialized, printed and parsed back. A Zeitsprung started on one date is then asked how to move
 * to the next day.
 */
import dorronor.ProjektXMLParser;
import dorronor.Zeitsprung;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Beispiel {

	@SuppressWarnings("deprecation")
	public static void main(String[] args) throws Exception {
		Map<String, String> map = new HashMap<String, String>(Map.of("name", "Anna", "ort", "Bonn"));
		String xml = ProjektXMLParser.mapToXMLString(map);
		System.out.println("XMLStringToMap: " + ProjektXMLParser.XMLStringToMap(xml));

		HashMap<String, HashMap<String, String>> hhm = new HashMap<String, HashMap<String, String>>();
		hhm.put("person", new HashMap<String, String>(map));
		hhm.put("firma", new HashMap<String, String>(Map.of("name", "Dorronor")));
		String xstreamXml = ProjektXMLParser.getXMLStringFromHashMapInHashMap(hhm);
		System.out.println(xstreamXml);
		System.out.println("getHashMapInHashMapFromXML: " + ProjektXMLParser.getHashMapInHashMapFromXML(xstreamXml));

		// The deprecated Date constructor counts years from 1900 and months from zero, so (126, 2,
		// 10) is 10 March 2026 and (126, 2, 11) is the following day.
		Zeitsprung zeitsprung = new Zeitsprung(new Date(126, 2, 10));
		System.out.println("10.03.2026 -> 11.03.2026: " + zeitsprung.bestimmeVorgehen(new Date(126, 2, 11)));
	}
}
