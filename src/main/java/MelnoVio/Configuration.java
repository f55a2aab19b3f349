/*
 * Keeps string settings in one record store, each record holding "#key#value". Get, Set and Add
 * each open and close the store on every call, so they can be called in any order without setup.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

	private static String storeName           = "loveSMS_11";
	private static RecordStore recordStore    = null;
                       
	private Configuration ()
	{
	}
    

	/**
	 * Scans every record, and when several contain the tag the last one wins. For a record
	 * "#Name#abc", the tag "#Name#" is found at 0 and the value starts at 6, giving "abc". Returns
	 * "" when nothing matches and null if the store fails.
	 */
	public static String Get(String Key)
	{
		String sReturn = "";

		try {
			recordStore = RecordStore.openRecordStore(storeName, true);

			for(int i = 1; i <= recordStore.getNumRecords(); i++){
				String strSearch = "#" + Key + "#";
				byte data[] = recordStore.getRecord(i);
				String record = new String(data);		

				if(record.indexOf(strSearch) >= 0){					
					sReturn = record.substring((record.indexOf(strSearch)+strSearch.length()));
				}
			}

			recordStore.closeRecordStore();
		} catch (RecordStoreException e) {
			return null;
		}

		return sReturn;
	}

	public static String Set(String Key, String Value)
	{
                String sReturn = "";

		try {
			recordStore = RecordStore.openRecordStore(storeName, true);

			for(int i = 1; i <= recordStore.getNumRecords(); i++){
				String strSearch = "#" + Key + "#";
				byte data[] = recordStore.getRecord(i);				
				String record = new String(data);

				// Every matching record is overwritten, not only the first.
				if(record.indexOf(strSearch) >= 0){
					sReturn = "#" + Key + "#" + Value;
					recordStore.setRecord(i, sReturn.getBytes(), 0, sReturn.getBytes().length);
				}

			}

			recordStore.closeRecordStore();
			// Reference comparison works here because sReturn still holds the initial literal only
			// when no record matched.
			if (sReturn == "")
				sReturn=Add(Key, Value);
			return "";
		} catch (RecordStoreException e) {
			return sReturn = e.getMessage();
		}
	}

	/**
	 * Appends without checking for an existing key; returns "" on success or the exception
	 * message.
	 */
	public static String Add(String Key, String Value)
	{
                String sReturn = "";

		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
			sReturn = "#" + Key + "#" + Value;
			recordStore.addRecord(sReturn.getBytes(), 0, sReturn.getBytes().length);
			recordStore.closeRecordStore();

			return "";
		} catch (RecordStoreException e) {
			return sReturn = e.getMessage();
		}
	}
}
