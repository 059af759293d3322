/*
 * Checks that xframecom keeps one object per id: a second addInstance replaces the first, and an
 * unknown id gives null.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class xframecomTest {

    @Test
    public void sharesOneObjectPerThreadId() {
        Object first = new Object();
        Object second = new Object();
        xframecom.addInstance("thread-1", first);
        assertSame(first, xframecom.getInstance("thread-1"));
        // The same id again replaces the object rather than adding one.
        xframecom.addInstance("thread-1", second);
        assertSame(second, xframecom.getInstance("thread-1"));
        assertNull(xframecom.getInstance("no such thread"));
    }
}
