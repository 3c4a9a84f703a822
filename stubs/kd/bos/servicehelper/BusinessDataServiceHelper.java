package kd.bos.servicehelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in for the platform's data service (the platform can't be had here). It reads the JDBC
 * database named by the system property datasource.url, by default an in-memory H2 database.
 */
public class BusinessDataServiceHelper {
    public static final String DEFAULT_URL = "jdbc:h2:mem:kd;DB_CLOSE_DELAY=-1";

    /**
     * Runs select selectProperties from entityName and returns one DynamicObject per row, in the
     * database's order. The filters are not applied: QFilter has no conditions here.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        String url = System.getProperty("datasource.url", DEFAULT_URL);
        try (Connection connection = DriverManager.getConnection(url);
             Statement statement = connection.createStatement();
             ResultSet rows = statement.executeQuery("select " + selectProperties + " from " + entityName)) {
            ResultSetMetaData columns = rows.getMetaData();
            List<DynamicObject> result = new ArrayList<>();
            while (rows.next()) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    values.put(columns.getColumnLabel(i).toLowerCase(Locale.ROOT), rows.getObject(i));
                }
                result.add(new DynamicObject(values));
            }
            return result.toArray(new DynamicObject[0]);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
