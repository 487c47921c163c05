-- Seed of the stand-in collector (stands in for the real collector, which commands plant devices
-- and is not rebuilt): its servers, tags and their history, alarm and event rows, alarm
-- categories and attributes, and alarm documentation. Loaded into an in-memory H2 database.

-- Servers: type follows Server's constants (1 RDA, 2 RAE, 3 HDA, 4 HAE, 5 AD).
create table server (name varchar(100) not null, type int not null, group_id int not null);
insert into server values
  ('PlantRDA', 1, 1), ('PlantRAE', 2, 1), ('PlantHDA', 3, 1),
  ('PlantHAE', 4, 1), ('BackupHAE', 4, 2), ('PlantAD', 5, 1);

-- Alarm and event rows: a column per Field code; kind is Request.ALARM (1) or Request.EVENT (2).
create table alarm_event (
  id int primary key, kind int not null,
  area varchar(50), actor varchar(50), category varchar(50), "DATE" timestamp, message varchar(200),
  priority varchar(10), quality smallint, tag varchar(100), condicao varchar(50),
  alm_active_date timestamp, alm_state int, alm_ackreq boolean, alm_type varchar(30), evt_type int,
  proc_end_date timestamp, proc_ack_date timestamp, proc_alarm_duration int, proc_ack_duration int);
insert into alarm_event (id, kind, area, actor, category, "DATE", message, priority, quality, tag, condicao,
    alm_active_date, alm_state, alm_ackreq, alm_type, proc_end_date, proc_ack_date, proc_alarm_duration, proc_ack_duration) values
  (1, 1, 'Area1', 'PLC1', 'Process', '2026-11-01 08:00:00', 'Tank 1 level high', '500', 192, 'Area1.Tank1.Level', 'LEVEL',
      '2026-11-01 08:00:00', 7, true, 'HI', '2026-11-01 08:30:00', '2026-11-01 08:05:00', 1800, 300),
  (2, 1, 'Area1', 'PLC1', 'Process', '2026-11-01 09:15:00', 'Tank 1 temperature high', '700', 192, 'Area1.Tank1.Temp', 'TEMP',
      '2026-11-01 09:15:00', 5, true, 'HI', '2026-11-01 10:15:00', null, 3600, null),
  (3, 1, 'Area2', 'PLC2', 'Process', '2026-11-01 13:40:00', 'Boiler pressure high', '800', 68, 'Area2.Boiler.Pressure', 'PRESSURE',
      '2026-11-01 13:40:00', 7, true, 'HI', '2026-11-01 13:50:00', '2026-11-01 13:42:00', 600, 120),
  (4, 1, 'Area2', 'PLC2', 'System', '2026-11-02 07:20:00', 'Counter communication lost', '300', 24, 'Area2.Counter', 'COMM',
      '2026-11-02 07:20:00', 1, false, 'COMM', null, null, null, null),
  (5, 1, 'Area1', 'PLC1', 'Process', '2026-11-02 11:05:00', 'Tank 1 level low', '400', 192, 'Area1.Tank1.Level', 'LEVEL',
      '2026-11-02 11:05:00', 6, true, 'LO', '2026-11-02 11:25:00', '2026-11-02 11:07:00', 1200, 120),
  (6, 1, 'Area2', 'PLC2', 'Process', '2026-11-03 06:30:00', 'Boiler pressure very high', '900', 192, 'Area2.Boiler.Pressure', 'PRESSURE',
      '2026-11-03 06:30:00', 5, true, 'HIHI', null, null, null, null),
  (7, 1, 'Area1', 'PLC1', 'Process', '2026-11-03 10:10:00', 'Pump 1 speed high', '600', 216, 'Area1.Pump1.Speed', 'SPEED',
      '2026-11-03 10:10:00', 7, true, 'HI', '2026-11-03 10:20:00', '2026-11-03 10:12:00', 600, 120);
insert into alarm_event (id, kind, area, actor, category, "DATE", message, priority, quality, tag, evt_type) values
  (8, 2, 'Area1', 'operator1', 'Operator', '2026-11-01 08:04:00', 'Setpoint of tank 1 changed', '200', 192, 'Area1.Tank1.Level', 2),
  (9, 2, 'Area1', 'PLC1', 'System', '2026-11-01 12:00:00', 'Pump 1 started', '100', 192, 'Area1.Pump1.Running', 1),
  (10, 2, 'Area2', 'operator2', 'Operator', '2026-11-02 07:25:00', 'Counter reset', '200', 192, 'Area2.Counter', 2),
  (11, 2, 'Area2', 'PLC2', 'System', '2026-11-02 15:00:00', 'Boiler mode set to AUTO', '100', 192, 'Area2.Boiler.Mode', 1),
  (12, 2, 'Area1', 'PLC1', 'System', '2026-11-03 09:00:00', 'Pump 1 stopped', '150', 192, 'Area1.Pump1.Running', 1);

-- Alarm categories, their attributes, and attribute values of some alarm and event rows.
create table category (id int primary key, description varchar(50) not null);
insert into category values (1, 'Process'), (2, 'System'), (3, 'Operator');
create table category_attribute (id int primary key, category_id int not null, description varchar(50) not null);
insert into category_attribute values (1, 1, 'Setpoint'), (2, 1, 'Unit'), (3, 2, 'Node'), (4, 3, 'Console');
create table attribute_value (event_id int not null, attribute_id int not null, val varchar(100));
insert into attribute_value values
  (1, 1, '40.0'), (1, 2, '%'), (2, 1, '70.0'), (2, 2, 'C'), (3, 1, '12.0'), (3, 2, 'bar'),
  (5, 1, '10.0'), (5, 2, '%'), (4, 3, 'node-2'), (9, 3, 'node-1'), (11, 3, 'node-2'),
  (8, 4, 'console-A'), (10, 4, 'console-B');

-- Tags: value_type is a GenericData.ValueType name; quality is an OPC quality byte.
create table tag (name varchar(200) primary key, value_type varchar(20) not null, val varchar(100),
  quality smallint not null, description varchar(200), stamp timestamp);
insert into tag values
  ('Area1.Tank1.Level', 'FLOAT', '42.5', 192, 'Tank 1 level (%)', '2026-11-03 12:00:00'),
  ('Area1.Tank1.Temp', 'DOUBLE', '71.3', 192, 'Tank 1 temperature (C)', '2026-11-03 12:00:00'),
  ('Area1.Pump1.Running', 'BOOLEAN', 'true', 192, 'Pump 1 running', '2026-11-03 12:00:00'),
  ('Area1.Pump1.Speed', 'INTEGER', '1450', 216, 'Pump 1 speed (rpm)', '2026-11-03 12:00:00'),
  ('Area2.Boiler.Pressure', 'DOUBLE', '12.7', 68, 'Boiler pressure (bar)', '2026-11-03 12:00:00'),
  ('Area2.Boiler.Mode', 'STRING', 'AUTO', 192, 'Boiler operating mode', '2026-11-03 12:00:00'),
  ('Area2.Counter', 'LONG', '123456', 24, 'Production counter', '2026-11-03 12:00:00');
create table tag_history (tag varchar(200) not null, stamp timestamp not null, val varchar(100), quality smallint not null);
insert into tag_history values
  ('Area1.Tank1.Level', '2026-11-01 08:00:00', '81.0', 192), ('Area1.Tank1.Level', '2026-11-01 12:00:00', '64.2', 192),
  ('Area1.Tank1.Level', '2026-11-02 08:00:00', '35.9', 192), ('Area1.Tank1.Level', '2026-11-02 12:00:00', '9.4', 192),
  ('Area1.Tank1.Level', '2026-11-03 08:00:00', '27.1', 192), ('Area1.Tank1.Level', '2026-11-03 12:00:00', '42.5', 192),
  ('Area1.Tank1.Temp', '2026-11-01 09:00:00', '68.0', 192), ('Area1.Tank1.Temp', '2026-11-01 10:00:00', '74.5', 192),
  ('Area1.Tank1.Temp', '2026-11-03 12:00:00', '71.3', 192),
  ('Area2.Boiler.Pressure', '2026-11-01 13:00:00', '11.8', 192), ('Area2.Boiler.Pressure', '2026-11-01 14:00:00', '13.4', 68),
  ('Area2.Boiler.Pressure', '2026-11-03 12:00:00', '12.7', 68);

-- Alarm documentation: one row per alarm, type and version.
create table alarm_doc (alarm_name varchar(200) not null, alarm_type varchar(30) not null, version int not null,
  description1 varchar(400), root_cause varchar(400), manual_action varchar(400), priority_value int);
insert into alarm_doc values
  ('Area1.Tank1.Level', 'HI', 1, 'Level above 80%', 'Inlet valve stuck open', 'Close the inlet valve by hand', 500),
  ('Area1.Tank1.Level', 'HI', 2, 'Level above 85%', 'Inlet valve stuck open or level sensor drift', 'Close the inlet valve and check the sensor', 600),
  ('Area2.Boiler.Pressure', 'HI', 1, 'Pressure above 13 bar', 'Steam demand dropped', 'Lower the burner load', 800),
  ('Area2.Boiler.Pressure', 'HIHI', 1, 'Pressure above 15 bar', 'Burner control failed', 'Trip the burner and open the relief line', 900);
