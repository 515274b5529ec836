// Replacement for Hessian's HessianProxyFactory under the obfuscated name the app calls it by: hands the called
// members on to the real com.caucho.hessian.client.HessianProxyFactory (hessian 4.0.66), and reads the Hessian 1
// reply to its Hessian 1 call with a Hessian 1 reader.
package com.a.a.a;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.AbstractHessianInput;

import java.io.InputStream;
import java.net.MalformedURLException;

public class e extends HessianProxyFactory {

    public void a(boolean isHessian2Reply) {
        setHessian2Reply(isHessian2Reply);
    }

    public void a(long readTimeout) {
        setReadTimeout(readTimeout);
    }

    public Object a(Class<?> api, String url, ClassLoader loader) throws MalformedURLException {
        return create(api, url, loader);
    }

    /**
     * Reads a Hessian 1 reply ("r" 1 0, the answer to the Hessian 1 call this factory sends by default) with a
     * Hessian 1 reader; the factory it extends would read it with a Hessian 2 reader and fail on typed maps.
     */
    @Override
    public AbstractHessianInput getHessianInput(InputStream is) {
        return getHessian1Input(is);
    }
}
