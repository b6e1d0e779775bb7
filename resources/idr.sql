-- IDR database: tables read and written by the program, and the account
-- that LoginScreen and DbConnection.main log in with.
-- Load with: mariadb -uroot < resources/idr.sql (safe to load again)

CREATE DATABASE IF NOT EXISTS idr;
USE idr;

CREATE TABLE IF NOT EXISTS users (
	username VARCHAR(50) NOT NULL PRIMARY KEY,
	password VARCHAR(50) NOT NULL,
	time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS inventory (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	product VARCHAR(100) NOT NULL,
	description VARCHAR(255) NOT NULL,
	serial_number VARCHAR(100) NOT NULL,
	total_price DECIMAL(10,2) NOT NULL,
	stock INT NOT NULL,
	total_packages INT NOT NULL
);

CREATE TABLE IF NOT EXISTS clients (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	firstname VARCHAR(50) NOT NULL,
	lastname VARCHAR(50) NOT NULL,
	email VARCHAR(100) NOT NULL,
	phone_number VARCHAR(30) NOT NULL,
	company VARCHAR(100) NOT NULL,
	vat_number VARCHAR(30) NOT NULL,
	address VARCHAR(255) NOT NULL
);

CREATE USER IF NOT EXISTS 'localhost'@'localhost' IDENTIFIED BY '';
CREATE USER IF NOT EXISTS 'localhost'@'127.0.0.1' IDENTIFIED BY '';
GRANT ALL PRIVILEGES ON idr.* TO 'localhost'@'localhost';
GRANT ALL PRIVILEGES ON idr.* TO 'localhost'@'127.0.0.1';
