/*
 * Keeps one static table from thread ID strings to objects; adding under an existing ID replaces
 * it, and an unknown ID yields null.
 */
import java.util.Hashtable;

class xframecom {

    public static Hashtable xFrameComHash = new Hashtable();
    
    public static Object getInstance(String ThreadID) {

        return xFrameComHash.get(ThreadID);

    }//getInstance

    public static void addInstance(String ThreadID, Object xframecomObj) {

        xFrameComHash.put(ThreadID, xframecomObj);

    }//addInstance
        
}//xframecom
