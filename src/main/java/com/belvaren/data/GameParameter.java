/*
 * Loads the enemy list for the level given by the controller's pTmp[0]. It parses the asset file
 * of that name plus ".xml" with an EmenyHandler, which fills the controller's ready lists. Read
 * and parse failures are only logged, so the lists may end up partly filled or empty.
 */
package com.belvaren.data;

import android.util.Log;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.game.GameControler;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GameParameter {

	private MyGame mContext;
	private int[] pTmp;

	public void init(GameControler mGameControler) {
		mContext = MyGame.getInstance();
		pTmp = mGameControler.getpTmp();

		SAXParserFactory factory;
		try {

			factory = SAXParserFactory.newInstance();
			// EmenyHandler matches localName, which only a namespace-aware parser fills in.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();

			EmenyHandler handler = new EmenyHandler(mGameControler);
			reader.setContentHandler(handler);
			// The asset name is the int pTmp[0] followed by .xml; for pTmp[0] == 3 the parser
			// opens 3.xml from the app's assets.
			InputSource is = new InputSource(mContext.getAssets().open(
					pTmp[0] + ".xml"));
			reader.parse(is);
		} catch (IOException e) {
			Log.e("error", "xml read error");
		} catch (SAXException e) {
			Log.e("error", "xml analysis error");
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			Log.e("error", "xml analysis error");
			e.printStackTrace();
		}
	}
}
