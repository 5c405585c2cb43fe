// Stand-ins for the entry-point interfaces Hilt generates for the components (markers).
package component

interface ActivityBinder

interface ReceiverBinder

interface ProviderBinder

interface ServiceBinder
