/*
 * Sends an HTTP POST to a fixed ad endpoint and returns the value of one response header.
 * instanse() creates one shared object on first call and returns it afterward. HttpByPost opens
 * the connection, sets the method and two request headers, opens the output and input streams, and
 * reads the body to its end. It then reads the header and closes whatever it opened.
 */
package MelnoVio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost { 
        private String url; 
        
        private static HTTPPost instance;
        
        public HTTPPost(){
        	url = "http://ads.example/vAppAdsController";
        
        } 
        
        public static HTTPPost instanse(){
        	if(instance == null){
        		instance = new HTTPPost();
        	}
        	return instance;
        }
        
       
        
        /**
         * Returns the header's value, or null if the response lacks it. An IOException is passed
         * on after cleanup.
         */
        public String HttpByPost() throws IOException { 
        	
        	
        	String res = null;
        	HttpConnection hc = null;
                InputStream dis = null;
                OutputStream dos = null;
                
                try { 
                        hc = (HttpConnection)Connector.open(url); 
                        
                                // These calls must come before any stream is opened; once a stream
                                // opens, the connection leaves setup state and further setup
                                // throws.
                                hc.setRequestMethod(HttpConnection.POST); 
                                hc.setRequestProperty("smAppId", ConfigValue.appId);
                                hc.setRequestProperty("RequestCode", "get"); 
                               
                                dos = hc.openOutputStream(); 
                       
                                StringBuffer  sb = new StringBuffer();
                                int ch; 
                                dis = hc.openDataInputStream(); 
                                
                                // read() returns -1 at end of stream; each byte becomes one char,
                                // so no charset decoding happens.
                                while((ch = dis.read()) != -1) {
                                       sb.append((char)ch); 
                                }
                                
                                res = hc.getHeaderField("VservAppAdsEnabled");
                                
                }
                finally { 
                // Each close runs only if that resource was opened, so a failure partway still
                // releases the earlier ones.
                if (dis != null) dis.close();
                if (dos != null) dos.close();
                if (hc != null) hc.close();
    }
    
	return res;
    }
        }
