package com.velreto.economy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;

/**
 * Every job of EconomyPluginTest again with MySQL_Use: true, on the MariaDB server that .ci/run
 * starts: database economy_test on localhost:3306, user economy, password economy.
 */
class MySQLStorageTest extends EconomyPluginTest {

	@BeforeEach
	void useMySQL() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/economy_test", "economy", "economy");
				Statement statement = connection.createStatement()) {
			statement.execute("DROP TABLE IF EXISTS Skyconomy_PlayersData, Skyconomy_BanksData");
		}
		write("mysql.yml", "MySQL_Use: true\nMySQL_DataBase: economy_test\nMySQL_User: economy\nMySQL_Password: economy\n");
	}

	@Override
	boolean usesMySQL() {
		return true;
	}
}
