// Stand-in for the device's OpenGL ES 1.x renderer, which the host (Robolectric) lacks. It lets the
// engine run on the test's thread: it hands out texture names and records every call it is given,
// so a test can read what was drawn. It draws no pixels.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public class GLStub implements InvocationHandler {
	// One line a call, such as "glDrawArrays(0, 0, 100)"; arrays show their values.
	public final List<String> calls = new ArrayList<>();
	public final GL11 gl = (GL11)Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class }, this);
	private int nextTexture = 1;

	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		if (method.getName().equals("glGenTextures")) {
			int[] names = (int[])args[1];
			for (int i = 0; i < (Integer)args[0]; i++) {
				names[(Integer)args[2] + i] = nextTexture++;
			}
		}
		StringBuilder call = new StringBuilder(method.getName()).append('(');
		for (int i = 0; args != null && i < args.length; i++) {
			call.append(i > 0 ? ", " : "").append(args[i] instanceof float[] ? Arrays.toString((float[])args[i])
					: args[i] instanceof int[] ? Arrays.toString((int[])args[i]) : String.valueOf(args[i]));
		}
		calls.add(call.append(')').toString());
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object)0 : type == boolean.class ? (Object)false : null;
	}

	public int count(String call) {
		int n = 0;
		for (String c : calls) {
			if (c.startsWith(call)) n++;
		}
		return n;
	}
}
