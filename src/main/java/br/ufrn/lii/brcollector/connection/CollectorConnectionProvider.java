/*
 * Static helpers for reaching a collector over Java RMI. connectToCollector looks up the Request
 * stub, which lists servers and opens connections to them, and listRMIServices shows which names a
 * registry holds.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.connection.rmi.Request;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectorConnectionProvider {

    public static Request connectToCollector(final String collectorHost, final int collectorPort, final String collectorService) 
    		throws NotBoundException, MalformedURLException, RemoteException {
    	
        final String url = "rmi://"+collectorHost+":"+collectorPort+"/"+collectorService;
		return (Request)Naming.lookup(url);
    }

    public static List<String> listRMIServices(final String host, final int port) throws RemoteException{
    	final Registry registry = LocateRegistry.getRegistry(host, port);
    	// getRegistry only builds a stub, and list() is the remote call, so a RemoteException
    	// appears here if no registry answers.
    	final String[] resultList = registry.list();
    	final ArrayList<String> result = new ArrayList<String>();
        result.addAll(Arrays.asList(resultList));
        return result;
    }

}
