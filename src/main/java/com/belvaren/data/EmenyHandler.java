/*
 * Builds enemy spawn records from XML with SAX callbacks. startElement stores which child element
 * is open in currentState. characters parses that element's text into the matching field and sets
 * the state back to EMENY. endElement on each emeny element packs the fields into an EmenyInfo and
 * appends it to the controller's current and original ready lists. Fields persist across enemies,
 * so a child missing from one emeny reuses the previous enemy's value, except prize, which is
 * reset to 0.
 */
package com.belvaren.data;

import com.belvaren.tiexue2015_mm.game.GameControler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmenyHandler extends DefaultHandler {
	private static final String STREMENY = "emeny";
	private static final String STRTIGGERTIME = "tiggerTime";
	private static final String STRTYPE = "type";
	private static final String STRMODIFIER = "modifier";
	private static final String STRX = "x";
	private static final String STRY = "y";
	private static final String STRPRIZE = "prize";
	private static final String STRBLOOD = "blood";

	/**
	 * State codes for currentState; blood uses the literal 8 in both startElement and characters,
	 * so a new state needs a code outside 0, 1 and 3 to 8.
	 */
	private static final int EMENY = 0;
	private static final int TIGGERTIME = 1;
	private static final int TYPE = 3;
	private static final int MODIFIER = 4;
	private static final int X = 5;
	private static final int Y = 6;
	private static final int PRIZE = 7;
	private int currentState;
	private float tiggerTime;
	private int emenyType;
	private String modifier;
	private float x, y;
	private int prize;
	private int blood = 0;

	private GameControler mGameControler;

	public EmenyHandler(GameControler mGameControler) {
		this.mGameControler = mGameControler;
	}

	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Matching uses localName only, and an element not listed here leaves currentState as it
		// was.
		if (localName.equals(STREMENY)) {
			currentState = EMENY;
		} else if (localName.equals(STRTIGGERTIME)) {
			currentState = TIGGERTIME;
		} else if (localName.equals(STRTYPE)) {
			currentState = TYPE;
		} else if (localName.equals(STRMODIFIER)) {
			currentState = MODIFIER;
		} else if (localName.equals(STRX)) {
			currentState = X;
		} else if (localName.equals(STRY)) {
			currentState = Y;
		} else if (localName.equals(STRPRIZE)) {
			currentState = PRIZE;
		} else if (localName.equals(STRBLOOD)) {
			currentState = 8;
	}}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals(STREMENY)) {
			EmenyInfo emenyInfo = new EmenyInfo(tiggerTime, emenyType,
					modifier, x, y, prize,blood);
			// Resetting prize makes the next enemy default to 0 unless it has its own prize
			// element; blood, modifier and the other fields are not reset.
			if (prize != 0) {
				prize = 0;
			}
			// The same EmenyInfo instance goes into both lists, so a change to it through one list
			// shows in the other.
			mGameControler.getCurrentEmenyReadyList().add(emenyInfo);
			mGameControler.getOriginalEmenyReadyList().add(emenyInfo);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String theString = new String(ch, start, length);
		switch (currentState) {
		// Only the first text chunk after an opening tag is parsed; resetting to EMENY sends later
		// chunks and the whitespace between elements to the default case. For <x>120.5</x>, x
		// becomes 120.5f, and non-numeric text throws NumberFormatException.
		case TIGGERTIME:
			tiggerTime = Float.parseFloat(theString);
			currentState = EMENY;
			break;
		case TYPE:
			emenyType = Integer.parseInt(theString);
			currentState = EMENY;
			break;
		case MODIFIER:
			modifier = theString;
			currentState = EMENY;
			break;
		case X:
			x = Float.parseFloat(theString);
			currentState = EMENY;
			break;
		case Y:
			y = Float.parseFloat(theString);
			currentState = EMENY;
			break;
		case PRIZE:
			prize = Integer.parseInt(theString);
			currentState = EMENY;
			break;
		case 8:
			blood = Integer.parseInt(theString);
			currentState = EMENY;
			break;
		default:
			break;
		}
	}

}
