/*
 * Wraps a throwable's stack trace together with the creation time and aw.LEGIT, and files itself
 * under an entry of a bp keyed by a string.
 */
package u.aly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

/**
 错误日志的数据包装类
 */
public class ah extends av implements ib{

    /**
     * Both constructors pass through here, so every instance gets the current millisecond time and
     * aw.LEGIT.
     */
    public ah(){
        a(System.currentTimeMillis());
        a(aw.LEGIT);
    }

    public  ah(Throwable error){
        this();
        a(stackTraceToString(error));
    }

    /**
     * Each cause's trace is printed after the top trace. The method returns null for a null
     * throwable or when writing fails, and the constructor hands that null on unchanged.
     */
    private String stackTraceToString(Throwable error){
        if(error != null){
            StringWriter sw = null;
            try{
                sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                error.printStackTrace(pw);
                for(Throwable t = error.getCause(); t != null; t = t.getCause()) {
                    t.printStackTrace(pw);
                }
                String result = sw.toString();
                pw.close();
                sw.close();
                return result;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void a(bp map,String gpsip) {
        be domain = null;

        if(map.f() > 0){
            Iterator<be> it = map.g().iterator();

            while (it.hasNext()){
                be  key = it.next();
                if(gpsip.equals(key.a())){
                    domain = key;
                    break;
                }
            }
        }
        if(domain == null){
            domain = new be();
            domain.a(gpsip);
            map.a(domain);
        }

        domain.a(this);
    }
}
