/*
 * Keeps a high-score table in a MIDP RecordStore, where each record is a long score followed by a
 * UTF player name and a UTF time string. The class is its own RecordComparator, sorting by score
 * from highest to lowest, and its own RecordFilter, matching on the static playerNameFilter.
 * addScore first runs CheckScore, which scans every record through qualifies, and only then
 * appends the new record. printScores copies the best five into the canvas arrays iFN, iSN and
 * iScore. The store is opened only in the constructor, and addScore and printScores() close it
 * when they finish.
 */
package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

    public class RMSGameScores implements RecordComparator, RecordFilter {

        /**
         * Stays null if opening fails in the constructor, in which case every later call on it
         * throws NullPointerException.
         */
        private RecordStore recordStore = null;
        private String storeName = "Nokia1";
        private MainCanvas canvas;
        /**
         * Static, so it is shared by all instances; while it is null, matches rejects every
         * record.
         */
        public static String playerNameFilter = null;
        /**
         * Set to true by qualifies when the store held fewer than five records, and set to false
         * when a beaten stored score falls below the running minimum.
         */
        public boolean addnew=false;

        public boolean matches(byte[] data) {


            if (RMSGameScores.playerNameFilter == null) {
                return false;
            }

            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);

            String playerName = null;

            try {

                // The score comes first in each record, so it is skipped here to reach the name.
                dis.readLong();

                playerName = dis.readUTF();
            } catch (EOFException eofe) {
                System.out.println(eofe);
                eofe.printStackTrace();
            } catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
            }
            // If reading failed, playerName is still null and equals returns false, so a corrupt
            // record is filtered out.
            return playerNameFilter.equals(playerName);
        }

        /**
         * Orders records by their leading long, highest first. For example, 300 against 200 gives
         * PRECEDES, so 300 is listed before 200. An unreadable score counts as 0.
         */
        public int compare(byte[] rec1, byte[] rec2) { 

            ByteArrayInputStream bais = new ByteArrayInputStream(rec1);
            DataInputStream dis = new DataInputStream(bais);

            ByteArrayInputStream new_bais = new ByteArrayInputStream(rec2);
            DataInputStream new_dis = new DataInputStream(new_bais);
            long oldscore = 0;
            long newscore = 0;
            try {
                oldscore = dis.readLong();

                newscore = new_dis.readLong();


            } catch (EOFException eofe) {
                System.out.println(eofe);
                eofe.printStackTrace();
            } catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
            }
            if (oldscore > newscore) {
                return RecordComparator.PRECEDES;
            } else if (oldscore < newscore) {
                return RecordComparator.FOLLOWS;
            } else {
                return RecordComparator.EQUIVALENT;
            }
        }

        /**
         * Opens the named store, creating it if absent; a RecordStoreException is only printed.
         */
        public RMSGameScores(MainCanvas canvas) {
            this.canvas = canvas;

            try {
                recordStore = RecordStore.openRecordStore(storeName, true);
            } catch (RecordStoreException rmse) {
                System.out.println(rmse);
                rmse.printStackTrace();
            }

        }

        /**
         * Records that do not qualify are dropped before anything is written.
         */
        public void addScore(long score, String playername, String time) {
            System.out.println("addScore" + score);
            if (!CheckScore(score)) {

                return;
            }


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            try {

                // This write order must match the reads in matches, loadScores and qualifies: the
                // score, then the name, then the time.
                dos.writeLong(score);
                dos.writeUTF(playername);
                dos.writeUTF(time);
            } catch (IOException e) {
                System.out.println(e);
                e.printStackTrace();
            }
            byte[] record = baos.toByteArray();

            try {
                recordStore.addRecord(record, 0, record.length);
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
            CloseStore();
        }

        /**
         * Walks the enumeration in sorted order and fills canvas slots 0 to 4, so the canvas
         * arrays need at least five entries.
         */
        private void loadScores(RecordEnumeration re) {

            int j = 0;
            try {
                // The j <= 4 bound stops after five filled slots. If there are fewer records, the
                // later slots keep their earlier contents.
                while (re.hasNextElement() && j <= 4) {
                    int recordId = re.nextRecordId();


                    ByteArrayInputStream bais;
                    DataInputStream dis;

                    byte[] data;

                    long score = 0;
                    String playerName;
                    String playerTime;

                    data = recordStore.getRecord(recordId);
                    bais = new ByteArrayInputStream(data);
                    dis = new DataInputStream(bais);
                    try {
                        score = dis.readLong();
                        playerName = dis.readUTF();
                        playerTime = dis.readUTF();

                        canvas.iFN[j] = playerName;
                        canvas.iSN[j] = playerTime;

                        canvas.iScore[j] = score;

                        // j only advances after a full read, so a truncated record does not use up
                        // a slot.
                        j++;

                    } catch (EOFException eofe) {
                        System.out.println("Rms Problem line no 194" + eofe);
                        eofe.printStackTrace();
                    }

                }
            } //try
            catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            } //catch

            catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
            }
        } //loadScores


        /**
         * A null filter lists every record, and the comparator sorts them best first before the
         * top five are loaded.
         */
        public void printScores() {

            RecordEnumeration re;

            try {
                re = recordStore.enumerateRecords(null, this, true);

                loadScores(re);
            } catch (RecordStoreException rse) {
                System.out.println("Problem In printscore" + rse);
                rse.printStackTrace();
            }
            CloseStore();
        }

        /**
         * Returns true outright when fewer than five records exist. Otherwise it returns true if
         * the score beats any stored score, scanning all records whatever their order.
         */
        private boolean qualifies(RecordEnumeration re, long score) {

            boolean qualifying = false;

            long qualifyingScore;
			// The running minimum starts at 500 and drops to each beaten stored score below it.
			// For stored scores 600, 450, 300 and 100, a new score of 350 beats 300 and then 100,
			// ending at 100 with addnew false.
			qualifyingScore = 500;
            try {
                // A table with fewer than five entries always has room, so no comparison is
                // needed.
                if (recordStore.getNumRecords() < 5) {
                    qualifying = true;
					addnew=true;
					return qualifying;
                } else {
                    while (re.hasNextElement()) {
                        int recordId = re.nextRecordId();

                        ByteArrayInputStream bais;
                        DataInputStream dis;

                        byte[] data;


                        long storedScore = 0;


                        data = recordStore.getRecord(recordId);
                        bais = new ByteArrayInputStream(data);
                        dis = new DataInputStream(bais);
                        try {
                            storedScore = dis.readLong();
                            // Both strings are read only to check that the record is complete; a
                            // truncated record raises EOFException and is skipped.
                            dis.readUTF();
                            dis.readUTF();

                            if (score > storedScore) {
                                qualifying = true;

                                if (qualifyingScore > storedScore) {
                                    qualifyingScore = storedScore;
									addnew=false;
                                }
                            }
                        } catch (EOFException eofe) {
                            System.out.println("line no 272" + eofe);
                            eofe.printStackTrace();
                        } //catch

                    }
                }
            } //try
            catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            } //catch

            catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
            } //catch
            return qualifying;
        }

        /**
         * Builds a sorted enumeration over all records and delegates to qualifies. It returns
         * false if the enumeration cannot be created.
         */
        public boolean CheckScore(long score) {
            RecordEnumeration re;
            boolean qualified = false;

            try {
                re = recordStore.enumerateRecords(null, this, true);
                qualified = qualifies(re, score);

            } catch (RecordStoreException rse) {
                System.out.println("Problem In printscore" + rse);
                rse.printStackTrace();
            }
            return qualified;

        }

        /**
         * Closes the store before deleting it, because MIDP refuses to delete a store that this
         * suite still has open.
         */
        public void resetRecord() {

            try {
				System.out.println("aaya hai");
                recordStore.closeRecordStore();
                RecordStore.deleteRecordStore(storeName);
            } catch (RecordStoreException rse) {
                System.out.println("Exeption hai resetscor me       " + rse);
            }

        }

        public void CloseStore() {

            try {
                recordStore.closeRecordStore();
            } catch (RecordStoreException rse) {
                System.out.println("Exeption hai resetscor me       " + rse);
            }

        }

        /**
         * Uses this object as both filter and comparator, so it loads up to five records whose
         * name equals the static playerNameFilter, best score first.
         */
        public void printScores(String playerNameFilter) {
            RecordEnumeration re;

            try {
                re = recordStore.enumerateRecords(this, this, true);

                loadScores(re);
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
        }
    }
